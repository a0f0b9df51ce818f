/*
 * Carries a start date and an end date as plain strings, and returns "orderreport" from both
 * getMsgId and getUrl.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * @ClassName QueryOrderReportRequest
 * @description 查询订单概况请求参数
 */
public class QueryOrderReportRequest extends BaseRequest {
    /**
     * The dates are unparsed strings. Neither their format nor start-before-end order is checked
     * here.
     */
    private String starDate;
    private String endDate;

    /**
     * Returns the same literal as getUrl, so the two must be changed together.
     */
    public String getMsgId() {
        return "orderreport";
    }

    public String getStarDate() {
        return starDate;
    }

    public void setStarDate(String starDate) {
        this.starDate = starDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    @Override
    public String getUrl() {
        return "orderreport";
    }
}
