/*
 * Describes a paged query of one supplier's purchase orders between two dates, with accessors for
 * each field, and returns the fixed key "queryorderstypelist" from getUrl.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * One page of the purchase orders of a supplier in a period.
 */
public class QueryOrdersTypeListRequest extends BaseRequest {
    private String beginDt;
    private String endDt;
    /**
     * The supplier id is a long here, unlike the int venderId of the micro-shop requests.
     */
    private long venderId;
    private String queryKey;
    /**
     * Paging uses pageNum rather than pageNo, and both it and pageSize stay 0 until set.
     */
    private int pageNum;
    private int pageSize;

    public String getBeginDt() {
        return beginDt;
    }

    public void setBeginDt(String beginDt) {
        this.beginDt = beginDt;
    }

    public String getEndDt() {
        return endDt;
    }

    public void setEndDt(String endDt) {
        this.endDt = endDt;
    }

    public long getVenderId() {
        return venderId;
    }

    public void setVenderId(long venderId) {
        this.venderId = venderId;
    }

    public String getQueryKey() {
        return queryKey;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return "queryorderstypelist";
    }
}
