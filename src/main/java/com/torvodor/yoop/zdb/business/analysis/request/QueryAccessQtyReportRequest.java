/*
 * Request with no fields of its own whose getUrl override reports queryaccessqtyreport.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

public class QueryAccessQtyReportRequest extends BaseRequest{


    @Override
    public String getUrl() {
        return "queryaccessqtyreport";
    }
}
