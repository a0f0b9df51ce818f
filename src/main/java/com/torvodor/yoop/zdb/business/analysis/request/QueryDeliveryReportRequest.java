/*
 * Carries no parameters of its own. It only returns the constant "querydeliveryreport" from
 * getUrl.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * 配送报表接口请求
 *
 */
public class QueryDeliveryReportRequest extends BaseRequest {

    public QueryDeliveryReportRequest() {

    }

    @Override
    public String getUrl() {
        return "querydeliveryreport";
    }
}
