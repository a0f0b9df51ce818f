/*
 * Paged request for the querygoodslist command; every field has a getter, so the same object can
 * be read back and changed, for example by raising pageNo for the next page.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * One page of the shop's goods in a category (-1 for all), matching queryStr.
 */
public class QueryGoodsListRequest extends BaseRequest {
    /**
     * catId -1 asks for all categories; an unset catId stays 0, not -1.
     */
    private int catId;
    private String queryStr;
    private int pageNo;
    private int pageSize;

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getQueryStr() {
        return queryStr;
    }

    public void setQueryStr(String queryStr) {
        this.queryStr = queryStr;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return "querygoodslist";
    }
}
