/*
 * Request naming one sheet by its long sheetId; getUrl returns the fixed name cancelstoreorder,
 * and an unset sheetId is 0.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

public class CancelStoreOrderRequest extends BaseRequest {
    private long sheetId;

    public long getSheetId() {
        return sheetId;
    }

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }

    @Override
    public String getUrl() {
        return "cancelstoreorder";
    }
}
