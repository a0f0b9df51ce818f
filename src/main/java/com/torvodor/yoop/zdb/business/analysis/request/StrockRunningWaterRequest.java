/*
 * Carries the parameters for a goods inventory-book query: a goods id, a search string, begin and
 * end dates, sorting and paging. It returns "querygoodsinventorybook" from getUrl.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

public class StrockRunningWaterRequest extends BaseRequest {
    private int goodsId;
    private String queryStr;
    /**
     * The dates are plain strings. Neither their format nor bDate-before-eDate order is checked.
     */
    private String bDate;
    private String eDate;
    /**
     * Sorting is split across sortRule (int), sortBy (String) and directFlag (int). The values
     * they accept are not defined here.
     */
    private int sortRule;
    private String sortBy;
    private int directFlag;
    /**
     * Paging here uses pageNum, while QueryBrandListRequest uses pageNo. Both are ints that
     * default to 0.
     */
    private int pageNum;
    private int pageSize;

    /**
     * The getter keeps the lowercase e after the get prefix (geteDate), and getbDate does the
     * same, matching the field names.
     */
    public String geteDate() {
        return eDate;
    }

    public void seteDate(String eDate) {
        this.eDate = eDate;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getbDate() {
        return bDate;
    }

    public void setbDate(String bDate) {
        this.bDate = bDate;
    }

    public String getQueryStr() {
        return queryStr;
    }

    public void setQueryStr(String queryStr) {
        this.queryStr = queryStr;
    }

    public int getSortRule() {
        return sortRule;
    }

    public void setSortRule(int sortRule) {
        this.sortRule = sortRule;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public int getDirectFlag() {
        return directFlag;
    }

    public void setDirectFlag(int directFlag) {
        this.directFlag = directFlag;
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
        return "querygoodsinventorybook";
    }
}
