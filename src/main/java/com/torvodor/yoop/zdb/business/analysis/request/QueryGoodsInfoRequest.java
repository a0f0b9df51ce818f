/*
 * Paged request for the querygoodsinfo command. Id lists for vendors, brands and categories, a
 * search key and a brand name filter the goods. orderBy and sortType choose the order, and pageNo
 * and pageSize choose the page. Every field is write-only.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

import java.util.List;

/**
 * One page of the goods that can be imported into the shop, by the filters (sent as a JSON body).
 */
public class QueryGoodsInfoRequest extends BaseRequest {
    /**
     * Each list stays null unless set; the setters keep the caller's list itself, so changing it
     * afterwards also changes what is sent.
     */
    private List<Integer> venderIds;
    private List<Integer> brandIds;
    private List<Integer> catIds;
    private String searchKey;
    private int orderBy;
    private String sortType;
    private String brandName;
    private int pageNo;
    private int pageSize;

    public void setVenderIds(List<Integer> venderIds) {
        this.venderIds = venderIds;
    }

    public void setBrandIds(List<Integer> brandIds) {
        this.brandIds = brandIds;
    }

    public void setCatIds(List<Integer> catIds) {
        this.catIds = catIds;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return "querygoodsinfo";
    }
}
