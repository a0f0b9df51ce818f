/*
 * Carries one cart line's id as a long, read and written through plain accessors.
 */
package com.torvodor.yoop.zdb.business.shoppingcar.model;

/**
 * One cart line to delete (DelShopingCartGoodsRequest's list): the line's cart id.
 */
public class ShopGoodCardIdBean {
    private long catId;

    public long getCatId() {
        return catId;
    }

    public void setCatId(long catId) {
        this.catId = catId;
    }
}
