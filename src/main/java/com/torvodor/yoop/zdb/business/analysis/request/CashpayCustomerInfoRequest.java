/*
 * Request whose getUrl returns cus; its only field is a long venderId, 0 until set, unlike the int
 * venderId elsewhere.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

public class CashpayCustomerInfoRequest extends BaseRequest {
    private long venderId;

    @Override
    public String getUrl() {
        return "cus";
    }

    public long getVenderId() {
        return venderId;
    }

    public void setVenderId(long venderId) {
        this.venderId = venderId;
    }
}
