/*
 * Carries no parameters. getUrl returns the mixed-case constant "queryoperateInfo" exactly as
 * written.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * 经营信息接口请求
 *
 */
public class QueryOperateInfoRequest extends BaseRequest {

    public QueryOperateInfoRequest() {

    }

    @Override
    public String getUrl() {
        return "queryoperateInfo";
    }
}
