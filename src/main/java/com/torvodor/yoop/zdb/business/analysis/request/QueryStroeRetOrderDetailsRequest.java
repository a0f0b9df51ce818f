/*
 * Carries one long sheetId and identifies itself through getUrl as "queryretorderdetails".
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * 查询退货信息接口请求
 *
 */
public class QueryStroeRetOrderDetailsRequest extends BaseRequest {

    /**
     * Defaults to 0 when never set, because it is a primitive long.
     */
    private long sheetId;

    public long getSheetId() {
        return sheetId;
    }

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }

    @Override
    public String getUrl() {
        return "queryretorderdetails";
    }
}
