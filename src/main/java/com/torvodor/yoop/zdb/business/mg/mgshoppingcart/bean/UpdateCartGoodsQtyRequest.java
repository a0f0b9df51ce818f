/*
 * Carries the arguments of MGShoppingCartModel.updateCartGoodsQty, which reads all five getters
 * and posts them as form fields to the quantity update endpoint.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean;

import java.io.Serializable;

public class UpdateCartGoodsQtyRequest implements Serializable {
    private int mgid;
    private int serllereid;
    private long cartid;
    /**
     * Both quantities are doubles passed on unchecked, so 0, negative or fractional values such as
     * 1.5 reach the server as given.
     */
    private double bulkqty;
    private double packqty;

    public int getMgid() {
        return mgid;
    }

    public void setMgid(int mgid) {
        this.mgid = mgid;
    }

    public int getSerllereid() {
        return serllereid;
    }

    public void setSerllereid(int serllereid) {
        this.serllereid = serllereid;
    }

    public long getCartid() {
        return cartid;
    }

    public void setCartid(long cartid) {
        this.cartid = cartid;
    }

    public double getBulkqty() {
        return bulkqty;
    }

    public void setBulkqty(double bulkqty) {
        this.bulkqty = bulkqty;
    }

    public double getPackqty() {
        return packqty;
    }

    public void setPackqty(double packqty) {
        this.packqty = packqty;
    }
}
