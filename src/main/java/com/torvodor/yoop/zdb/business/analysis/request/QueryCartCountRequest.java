/*
 * Carries no fields of its own. It only supplies the fixed string "querycartcount" from getUrl.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * 查询进货车中商品种类和数量接口请求
 *
 */
public class QueryCartCountRequest extends BaseRequest {

    public QueryCartCountRequest() {

    }

    @Override
    public String getUrl() {
        return "querycartcount";
    }
}
