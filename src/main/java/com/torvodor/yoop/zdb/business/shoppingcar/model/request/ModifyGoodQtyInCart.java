/*
 * Request object that names one goods line by goods id, vendor id, promotion type and cart id, and
 * carries its new whole-pack and loose quantities. getUrl returns "modifygoodsordercount". Every
 * field is a primitive, so any value not set is sent as 0.
 */
package com.torvodor.yoop.zdb.business.shoppingcar.model.request;

import com.torvodor.yoop.zdb.business.analysis.request.BaseRequest;

/**
 * 修改下单的商品数量,包括零头
 */

public class ModifyGoodQtyInCart extends BaseRequest {

    /**
     * 商品id
     */
    private int goodsId;

    /**
     * 厂商id
     */
    private int venderId;

    private int promType;

    /**
     * 购物车id
     */
    private long cartId;

    /**
     * 整件数量
     */
    private int packQty;

    /**
     * 散件数量
     */
    private double bulkQty;


    public int getPromType() {
        return promType;
    }

    public void setPromType(int promType) {
        this.promType = promType;
    }

    /**
     * The loose quantity is a double and can be fractional (for example 0.5), while the pack
     * quantity is a whole int.
     */
    public double getBulkQty() {
        return bulkQty;
    }

    public void setBulkQty(double bulkQty) {
        this.bulkQty = bulkQty;
    }

    public int getPackQty() {
        return packQty;
    }

    public void setPackQty(int packQty) {
        this.packQty = packQty;
    }

    public int getVenderId() {
        return venderId;
    }

    public void setVenderId(int venderId) {
        this.venderId = venderId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * The cart id is a long, while goods and vendor ids are ints.
     */
    public long getCartId() {
        return cartId;
    }

    public void setCartId(long cartId) {
        this.cartId = cartId;
    }

    @Override
    public String getUrl() {
        return "modifygoodsordercount";
    }
}
