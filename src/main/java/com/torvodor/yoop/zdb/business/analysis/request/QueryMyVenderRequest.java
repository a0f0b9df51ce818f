/*
 * Carries a query key string and an int vendType, and returns "querymyvend" from getUrl.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * 查询客户接口请求
 *
 */
public class QueryMyVenderRequest extends BaseRequest {

    private String queryKey;
    /**
     * An int that defaults to 0 when unset. The values it accepts are not defined here.
     */
    private int vendType;

    public String getQueryKey() {
        return queryKey;
    }

    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }

    public int getVendType() {
        return vendType;
    }

    public void setVendType(int vendType) {
        this.vendType = vendType;
    }

    @Override
    public String getUrl() {
        return "querymyvend";
    }
}
