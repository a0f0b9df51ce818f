/*
 * Gathers a text filter, supplier, brand, date range, sort choice and paging for the supplier
 * goods listing through setters only, and returns the fixed key "querymicvendergoodslist" from
 * getUrl. Unset ints stay 0 and unset strings null.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * One page of the suppliers' promotion goods that the micro shop can take on.
 */
public class QueryMicVenderGoodsListRequest extends BaseRequest {
    private String filter;
    private int venderId;
    private int brandId;
    private String starDate;
    private String endDate;
    /**
     * orderBy is an int and sortType a string, and both are stored exactly as set, with no check
     * of allowed values.
     */
    private int orderBy;
    private String sortType;
    private int pageNo;
    private int pageSize;

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setVenderId(int venderId) {
        this.venderId = venderId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setStarDate(String starDate) {
        this.starDate = starDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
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
        return "querymicvendergoodslist";
    }
}
