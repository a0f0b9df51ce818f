/*
 * Callbacks the presenter uses to give the screen promotion details or an error message.
 */
package com.torvodor.yoop.zdb.business.mg.mgproms.view;

import com.torvodor.yoop.zdb.business.mg.mgproms.bean.MgPromsDetilsResponse;

public interface MgPromsDetailsView {
    void showMessage(String msg);

    void showPromsDetils(MgPromsDetilsResponse goodsResponse);
}
