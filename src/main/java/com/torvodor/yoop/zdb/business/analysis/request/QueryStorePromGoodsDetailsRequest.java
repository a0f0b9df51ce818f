/*
 * Holds a goods id and a sheet id. It returns "querystorepromgoodsdetails" from both getMsgId and
 * getUrl.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * @ClassName QueryStorePromGoodsDetailsRequest
 * @description 查询零售商促销信息请求参数
 */
public class QueryStorePromGoodsDetailsRequest extends BaseRequest {
    private int goodsId;

    /**
     * A long sheet id next to an int goods id. Both default to 0 when never set.
     */
    private long sheetId;

    /**
     * Duplicates the getUrl literal, so the two must change together.
     */
    public String getMsgId() {
        return "querystorepromgoodsdetails";
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public long getSheetId() {
        return sheetId;
    }

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }

    @Override
    public String getUrl() {
        return "querystorepromgoodsdetails";
    }
}
