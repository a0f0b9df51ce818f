/*
 * Carries one int coEid and returns the constant "isdis" from getUrl.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * 是否是不良商品接口请求
 *
 */
public class QueryIsDisRequest extends BaseRequest {

    /**
     * An int that defaults to 0 when never set.
     */
    private int coEid;

    public int getCoEid() {
        return coEid;
    }

    public void setCoEid(int coEid) {
        this.coEid = coEid;
    }

    /**
     * An empty constructor that behaves like the default one.
     */
    public QueryIsDisRequest() {

    }

    @Override
    public String getUrl() {
        return "isdis";
    }
}
