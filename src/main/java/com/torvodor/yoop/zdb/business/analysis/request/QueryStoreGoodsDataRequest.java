/*
 * Carries one bar code as its only filter and returns the fixed key "querystoregoodsdata" from
 * getUrl.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * Looks up a goods item of the shop by its bar code.
 */
public class QueryStoreGoodsDataRequest extends BaseRequest {
    private String barCode;

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    @Override
    public String getUrl() {
        return "querystoregoodsdata";
    }
}
