/*
 * Wraps one SupplierInfoBean as the result of the details call made by
 * MGSupplierModel.searchSupplierDetils, beside the inherited base response fields.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

public class SupplierDetilsResponse extends BaseNewResponse {


    private SupplierInfoBean result;

    public SupplierInfoBean getResult() {
        return result;
    }

    public void setResult(SupplierInfoBean result) {
        this.result = result;
    }
}
