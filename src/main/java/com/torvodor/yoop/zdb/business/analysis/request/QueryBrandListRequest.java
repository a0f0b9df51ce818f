/*
 * Holds the parameters of a brand-list query: a query key, a query string, a brand name and paging
 * values. getUrl supplies the fixed string "querybrandlist".
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * @ClassName QueryBrandListRequest
 * @description 查询品牌信息请求参数
 */
public class QueryBrandListRequest extends BaseRequest {
    private String queryKey;
    private String queryStr;
    private String brandName;
    /**
     * pageSize and pageNo are primitive ints, so unset values read as 0. Nothing here checks that
     * they are positive.
     */
    private int pageSize;
    private int pageNo;

    public String getQueryKey() {
        return queryKey;
    }

    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }

    public String getQueryStr() {
        return queryStr;
    }

    public void setQueryStr(String queryStr) {
        this.queryStr = queryStr;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    @Override
    public String getUrl() {
        // Returns the same constant for every instance, whatever the field values.
        return "querybrandlist";
    }
}
