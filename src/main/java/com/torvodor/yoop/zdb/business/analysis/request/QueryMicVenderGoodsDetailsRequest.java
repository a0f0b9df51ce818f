/*
 * Holds a goods id, a vender id and a sheet id. It exposes the same constant string through both
 * getMsgId and getUrl.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * @ClassName QueryMicVenderGoodsDetailsRequest
 * @description 查询供应商商品详情请求参数
 */
public class QueryMicVenderGoodsDetailsRequest extends BaseRequest {
    private int goodsId;
    private int venderId;
    /**
     * sheetId is a long while the other two ids are int, so only the sheet id can hold values
     * beyond the int range.
     */
    private long sheetId;

    /**
     * Returns the same literal as getUrl, so changing one without the other makes them disagree.
     */
    public String getMsgId() {
        return "querymicvendergoodsdetails";
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getVenderId() {
        return venderId;
    }

    public void setVenderId(int venderId) {
        this.venderId = venderId;
    }

    public long getSheetId() {
        return sheetId;
    }

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }

    @Override
    public String getUrl() {
        return "querymicvendergoodsdetails";
    }
}
