/*
 * Has no fields of its own. It only supplies the constant "queryordercountinfo" through getUrl.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * 订单数量及金额接口请求
 *
 */
public class QueryOrderCountInfoRequest extends BaseRequest {

    public QueryOrderCountInfoRequest() {

    }

    @Override
    public String getUrl() {
        return "queryordercountinfo";
    }
}
