/*
 * Holds a sort choice and paging for the member listing through setters only, and returns the
 * fixed key "querywscmemberlist" from getUrl. Ints stay 0 and sortType null until set.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * One page of the micro shop's members.
 */
public class QueryWscMemberListRequest extends BaseRequest {
    private int orderBy;
    private String sortType;
    private int pageNo;
    private int pageSize;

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
        return "querywscmemberlist";
    }
}
