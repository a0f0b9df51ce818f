/*
 * Callbacks through which a page of supplier results or an error message reaches the store screen.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.view;

import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierResponse;

public interface MGStoreView {
    public void showMesaage(String message);
    public void showStoreList(SupplierResponse supplierResponse);
}
