/*
 * Write-only request for the querymicorderdetails command, naming the WeChat order by its long
 * sheetId together with a status value.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * The details of one WeChat order.
 */
public class QueryMicOrderDetailsRequest extends BaseRequest {
    private long sheetId;
    private int status;

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String getUrl() {
        return "querymicorderdetails";
    }
}
