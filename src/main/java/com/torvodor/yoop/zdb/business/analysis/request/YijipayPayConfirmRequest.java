/*
 * Request holding one sheet id; getUrl overrides BaseRequest to return the fixed string
 * yijipaypayconfirm.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

public class YijipayPayConfirmRequest extends BaseRequest {

    private long sheetId;

    public long getSheetId() {
        return sheetId;
    }

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }

    @Override
    public String getUrl() {
        return "yijipaypayconfirm";
    }
}
