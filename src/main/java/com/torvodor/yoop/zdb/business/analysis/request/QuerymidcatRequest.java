/*
 * Carries one int queryType as its only filter and returns the fixed key "querymidcat" from
 * getUrl.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * Asks for the shop's middle categories.
 */
public class QuerymidcatRequest extends BaseRequest {
    private int queryType;

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    @Override
    public String getUrl() {
        return "querymidcat";
    }
}
