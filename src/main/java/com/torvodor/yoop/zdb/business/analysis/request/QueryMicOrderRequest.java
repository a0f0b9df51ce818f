/*
 * Carries one customer's mobile phone number as its only filter and returns the fixed key
 * "querymicorder" from getUrl.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * The WeChat orders of a customer (by phone) that wait to be packed.
 */
public class QueryMicOrderRequest extends BaseRequest {
    private String mobilePhone;

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    @Override
    public String getUrl() {
        return "querymicorder";
    }
}
