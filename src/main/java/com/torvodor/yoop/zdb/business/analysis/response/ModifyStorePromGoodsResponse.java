/*
 * Carries one long sheetId in a BaseResponse subclass; it reads 0 until set.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

public class ModifyStorePromGoodsResponse extends BaseResponse {

    private long sheetId;

    public long getSheetId() {
        return sheetId;
    }

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }
}
