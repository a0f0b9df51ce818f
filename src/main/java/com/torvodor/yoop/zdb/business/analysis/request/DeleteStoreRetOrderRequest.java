/*
 * Request holding a single long sheet id, zero until set, whose getUrl override reports the fixed
 * string deletestoreretorder.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

public class DeleteStoreRetOrderRequest extends BaseRequest{
    private long sheetId;

    public long getSheetId() {
        return sheetId;
    }

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }

    @Override
    public String getUrl() {
        return "deletestoreretorder";
    }
}
