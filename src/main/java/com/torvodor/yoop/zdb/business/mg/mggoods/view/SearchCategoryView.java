/*
 * A screen implements both methods: showCategoryList receives the whole response, and showMessage
 * receives a text to show in its place.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.view;

import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SearchCategoryResponse;

/**
 * Callbacks of MGGoodsPresenter.searchCategoryList to a category screen: the category tree found,
 * or a message.
 */
public interface SearchCategoryView {

    void showCategoryList(SearchCategoryResponse response);

    void showMessage(String message);
}
