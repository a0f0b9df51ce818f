/*
 * Holds the filters and paging of a WeChat micro-shop order listing in private fields that callers
 * fill through setters, and returns the fixed key "querymicorderlist" from getUrl. No getters are
 * defined, so values only go in.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * One page of the micro shop's WeChat orders, by the filters of the order screen.
 */
public class QueryMicOrderListRequest extends BaseRequest {
    private String mobilePhone;
    private int status;
    private int payStatus;
    private int sendType;
    /**
     * pageNo and pageSize, like every int here, stay 0 until set, and mobilePhone stays null.
     */
    private int pageNo;
    private int pageSize;

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return "querymicorderlist";
    }
}
