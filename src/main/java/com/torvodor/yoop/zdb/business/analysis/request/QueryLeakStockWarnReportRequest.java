/*
 * Paged request for the queryleakstockwarnreport command, with a search key, page number and page
 * size, all readable through getters so one object can serve every page.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * One page of the goods whose stock has fallen under the warning level.
 */
public class QueryLeakStockWarnReportRequest extends BaseRequest {
    private String queryKey;
    /**
     * pageNo and pageSize stay 0 until set.
     */
    private int pageNo;
    private int pageSize;

    public String getQueryKey() {
        return queryKey;
    }

    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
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
        return "queryleakstockwarnreport";
    }
}
