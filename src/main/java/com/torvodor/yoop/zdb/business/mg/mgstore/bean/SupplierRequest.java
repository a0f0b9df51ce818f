/*
 * Holds the search form that the caller fills with setters before the request reads it.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.bean;

/**
 * 搜索供应商: the fields MGSupplierModel.searchMerchant posts; pageNum starts at 1.
 */
public class SupplierRequest {
    private int mgid;
    /**
     * Matches either the shop name or its mnemonic code.
     */
    private String searchword; // 店铺名称/助记码
    /**
     * Paging is one-based, so the first page is pageNum 1, not 0.
     */
    private int pageNum;
    private int pageSize;

    public int getMgid() {
        return mgid;
    }

    public void setMgid(int mgid) {
        this.mgid = mgid;
    }

    public String getSearchword() {
        return searchword;
    }

    public void setSearchword(String searchword) {
        this.searchword = searchword;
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
}
