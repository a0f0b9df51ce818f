/*
 * Adds no fields of its own, so only the fixed key "querystoreretorder" from getUrl sets it apart.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * One page of the shop's purchase return orders.
 */
public class QueryStoreRetOrderListRequest extends BaseRequest {

    @Override
    public String getUrl() {
        return "querystoreretorder";
    }
}
