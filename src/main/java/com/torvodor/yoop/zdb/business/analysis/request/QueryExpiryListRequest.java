/*
 * Paged request for the queryexpirylist command, filtering redeemed prizes by brand name and by
 * begin and end dates given as strings.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * One page of the prizes redeemed in a period.
 */
public class QueryExpiryListRequest extends BaseRequest {
    private String brandName;
    private String beginDate;
    private String endDate;
    /**
     * pageNo and pageSize select the page; both stay 0 until set.
     */
    private int pageNo;
    private int pageSize;

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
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
        return "queryexpirylist";
    }
}
