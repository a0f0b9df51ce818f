/*
 * Holds the query for one page of a promotion's goods. The caller fills it through the setters,
 * and a request layer reads it back through the getters.
 */
package com.torvodor.yoop.zdb.business.mg.mgproms.bean;

/**
 * 促销明细查询条件: the fields of mall/detail/prom, one page of a promotion's goods.
 */
public class MgPromsDetilsRequest {
    private int mgid;
    private int sellereid;
    /**
     * Identifies the promotion whose goods are listed; it is paired with sellereid for the seller.
     */
    private long promid;
    /** 1 on the first query of a promotion. */
    private short firstsearch;
    /**
     * Page size and page number choose which slice of the goods comes back.
     */
    private int pageSize;
    private int pageNum;
    /**
     * totalRecord is sent back with the query as well, so a caller can pass on the count it got
     * from the previous page.
     */
    private long totalRecord;

    public int getMgid() {
        return mgid;
    }

    public void setMgid(int mgid) {
        this.mgid = mgid;
    }

    public int getSellereid() {
        return sellereid;
    }

    public void setSellereid(int sellereid) {
        this.sellereid = sellereid;
    }

    public long getPromid() {
        return promid;
    }

    public void setPromid(long promid) {
        this.promid = promid;
    }

    public short getFirstsearch() {
        return firstsearch;
    }

    public void setFirstsearch(short firstsearch) {
        this.firstsearch = firstsearch;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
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
