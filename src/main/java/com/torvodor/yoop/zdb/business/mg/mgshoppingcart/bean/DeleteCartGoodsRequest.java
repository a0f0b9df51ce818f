/*
 * Carries a cart delete call. The cart ids travel in one String, cartids, so a caller removing
 * several rows must format them into that single string itself.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean;

import java.io.Serializable;

public class DeleteCartGoodsRequest implements Serializable{
    private int mgid;
    /**
     * Null until set, and nothing here checks its format.
     */
    private String cartids;

    public int getMgid() {
        return mgid;
    }

    public void setMgid(int mgid) {
        this.mgid = mgid;
    }

    public String getCartids() {
        return cartids;
    }

    public void setCartids(String cartids) {
        this.cartids = cartids;
    }
}
