/*
 * Carries a pack quantity, a bulk quantity, a vender id and a goods id, and returns
 * "modifygoodsordercount" from getUrl.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

public class SubmitGoodsRequest extends BaseRequest {
    /**
     * packQty is a whole-number int while bulkQty is a double, so fractional amounts fit only in
     * bulkQty.
     */
    private int packQty;
    private double bulkQty;
    private int venderId;
    /**
     * goodsId is a long here, unlike the int goodsId in SaveGoodsRequest.
     */
    private long goodsId;

    public int getPackQty() {
        return packQty;
    }

    public void setPackQty(int packQty) {
        this.packQty = packQty;
    }

    public double getBulkQty() {
        return bulkQty;
    }

    public void setBulkQty(double bulkQty) {
        this.bulkQty = bulkQty;
    }

    public int getVenderId() {
        return venderId;
    }

    public void setVenderId(int venderId) {
        this.venderId = venderId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public String getUrl() {
        return "modifygoodsordercount";
    }
}
