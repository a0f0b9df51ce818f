/*
 * Collects a status, a supplier id, a date range and paging for the settle order listing through
 * setters only, and returns the fixed key "querymicsettleorder" from getUrl.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * One page of the micro shop's settle orders of a supplier in a period.
 */
public class QueryMicSettleOrderRequest extends BaseRequest {
    private int status;
    private int venderId;
    /**
     * The period bounds are plain strings kept as given, and neither their format nor their order
     * is checked here.
     */
    private String starDate;
    private String endDate;
    private int pageNo;
    private int pageSize;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVenderId(int venderId) {
        this.venderId = venderId;
    }

    public void setStarDate(String starDate) {
        this.starDate = starDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return "querymicsettleorder";
    }
}
