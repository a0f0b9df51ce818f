/*
 * Request whose getUrl returns the fixed name addshoppingcart, carrying goods, vendor and
 * promotion ids, a promotion type, and pack and bulk quantities.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

public class AddShoppingRequest extends BaseRequest {

    @Override
    public String getUrl() {
        return "addshoppingcart";
    }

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

    /**
     * packQty takes whole numbers while bulkQty is a double, so one request can carry 1 pack and
     * 2.5 bulk units; both are 0 until set.
     */
    private int packQty;
    private double bulkQty;

    public int getVenderId() {
        return venderId;
    }

    public void setVenderId(int venderId) {
        this.venderId = venderId;
    }

    public long getPromId() {
        return promId;
    }

    public void setPromId(long promId) {
        this.promId = promId;
    }

    public int getPromType() {
        return promType;
    }

    public void setPromType(int promType) {
        this.promType = promType;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * goodsId and promId are long while venderId is int; an int goodsId widens implicitly into
     * setGoodsId, but reading it back into an int needs a cast.
     */
    private long goodsId;
    private int venderId;
    private long promId;
    private int promType;


}
