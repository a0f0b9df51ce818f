/*
 * Response that extends BaseResponse with the sheet id of a created store return order.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

/**
 * 创建仓库退单Reponse
 */
public class CreateStoreRetOrderResponse extends BaseResponse{

    private long sheetId;

    public long getSheetId() {
        return sheetId;
    }

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }
}
