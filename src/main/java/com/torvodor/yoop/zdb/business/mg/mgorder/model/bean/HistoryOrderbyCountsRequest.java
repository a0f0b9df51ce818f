/*
 * Carries the five values TradeAreaOrderModel.queryHistoryOrderbyCount reads and posts; all are
 * primitives, so unset ones are still sent, as 0.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.model.bean;

public class HistoryOrderbyCountsRequest {
    private int mgid;
    private int pageSize;
    private int sellereid;
    private int pageNum;
    /**
     * Unlike the int paging fields, totalRecord is long, matching the service parameter it feeds.
     */
    private long totalRecord;

    public int getMgid() {
        return mgid;
    }

    public void setMgid(int mgid) {
        this.mgid = mgid;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getSellereid() {
        return sellereid;
    }

    public void setSellereid(int sellereid) {
        this.sellereid = sellereid;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public long getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(long totalRecord) {
        this.totalRecord = totalRecord;
    }
}
