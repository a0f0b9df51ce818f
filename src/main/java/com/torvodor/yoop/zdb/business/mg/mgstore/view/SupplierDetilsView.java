/*
 * Callback contract through which the presenter hands supplier details or an empty state to the
 * screen.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view;

import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierDetilsResponse;

public interface SupplierDetilsView {
    void showSupplierDetils(SupplierDetilsResponse response);
    void showNoData(String msg);
}
