/*
 * Write-only request for the loadstorepromgoods command, naming the goods item by goodsId and its
 * promotion sheet by sheetId, which is a long like the other sheet ids.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * Loads one promotion goods item of the micro shop, to be modified.
 */
public class LoadStorePromGoodsRequest extends BaseRequest {
    private int goodsId;
    private long sheetId;

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }

    @Override
    public String getUrl() {
        return "loadstorepromgoods";
    }
}
