/*
 * Request carrying an int goods id and an int vender id, both zero until their setters run, with a
 * getUrl override that reports querygoodsdetails.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

public class GoodDetaisRequest extends BaseRequest{
    private int goodsId;
    private int venderId;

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

    @Override
    public String getUrl() {
        return "querygoodsdetails";
    }
}
