/*
 * A screen implements both methods: showBrandlist receives the whole response, and showMessage
 * receives a text to show instead.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.view;

import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SearchBrandResponse;

/**
 * Callbacks of MGGoodsPresenter.searchBrandList to a brand screen: the brands found, or a message.
 */
public interface SearchBrandView {

    void showBrandlist(SearchBrandResponse response);

    void showMessage(String message);
}
