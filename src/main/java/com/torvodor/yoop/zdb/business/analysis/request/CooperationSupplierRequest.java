/*
 * Request with no fields of its own; it only overrides getUrl, returning querymyvender.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

public class CooperationSupplierRequest extends BaseRequest {
    @Override
    public String getUrl() {
        return "querymyvender";
    }
}
