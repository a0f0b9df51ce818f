/*
 * Request object that selects a promotion for one goods line by goods id, vendor id, promotion id,
 * promotion type and catId. getUrl returns "modifyshopintcartpromotion". Every field is a
 * primitive, so any value not set is sent as 0.
 */
package com.torvodor.yoop.zdb.business.shoppingcar.model.request;

import com.torvodor.yoop.zdb.business.analysis.request.BaseRequest;

/**
 * 修改下单商品的促销
 */

public class ModifyPromRequest extends BaseRequest {

    private int goodsId;

    private int venderId;

    /**
     * Promotion ids are longs, unlike the int goods and vendor ids.
     */
    private long promId;

    private int promType;

    /**
     * catId is a long, the same width as cartId in ModifyGoodQtyInCart.
     */
    private long catId;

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

    public long getCatId() {
        return catId;
    }

    public void setCatId(long catId) {
        this.catId = catId;
    }

    @Override
    public String getUrl() {
        return "modifyshopintcartpromotion";
    }
}
