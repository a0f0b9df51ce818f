/*
 * Carries the three values that querryGoodsDetils posts as mgid, sellereid and goodsid; any field
 * left unset stays 0 and is sent as 0.
 */
package com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.model.bean;

public class TradeAreaGoodsDetilsRequest {

    private int mgid;
    private int sellereid;
    /**
     * A long here, while TradeAreaGoodsDetilsBean stores goodsid as an int.
     */
    private long goodsid;

    public int getMgid() {
        return mgid;
    }

    public void setMgid(int mgid) {
        this.mgid = mgid;
    }

    public int getSellereid() {
        return sellereid;
    }

    public void setSellereid(int sellereid) {
        this.sellereid = sellereid;
    }

    public long getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(long goodsid) {
        this.goodsid = goodsid;
    }
}
