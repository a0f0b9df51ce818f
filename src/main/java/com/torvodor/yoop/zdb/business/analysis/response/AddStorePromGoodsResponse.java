/*
 * Response that adds a single sheetId, which is 0 when unset, to the return code and message of
 * BaseResponse.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

public class AddStorePromGoodsResponse extends BaseResponse {
	private long sheetId;

    public long getSheetId() {
        return sheetId;
    }

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }
}
