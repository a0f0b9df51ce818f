/*
 * Callbacks a search screen receives: the parsed result, or a message text.
 */
package com.torvodor.yoop.zdb.business.mg.mgmall.view;

import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.SearchMGResponse;

public interface MGSearchView {
    public void showData(SearchMGResponse searchMGResponse);

    public void showMessage(String message);
}
