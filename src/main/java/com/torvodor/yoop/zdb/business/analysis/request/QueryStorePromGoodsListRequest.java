/*
 * Holds a status, a sort choice and paging for the shop's promotion goods through setters only,
 * and returns the fixed key "querystorepromgoodslist" from getUrl.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * One page of the shop's own micro shop promotion goods.
 */
public class QueryStorePromGoodsListRequest extends BaseRequest {
    private int status;
    /**
     * orderBy and sortType are stored as given, with no check of allowed values.
     */
    private int orderBy;
    private String sortType;
    private int pageNo;
    private int pageSize;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return "querystorepromgoodslist";
    }
}
