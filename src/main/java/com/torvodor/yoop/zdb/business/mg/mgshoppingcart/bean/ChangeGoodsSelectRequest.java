/*
 * Carries a cart-selection change: two numeric ids, the cart row id, the new selection value and a
 * selection type, with the last two held as shorts.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean;

import java.io.Serializable;

public class ChangeGoodsSelectRequest implements Serializable{
    private int mgid;
    private int serllereid;
    private long cartid;
    /**
     * isselect and stype are shorts, so the caller passes numeric codes rather than booleans.
     */
    private short isselect;
    /**
     * Any field left unset is sent as its primitive default of 0.
     */
    private short stype;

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

    public short getIsselect() {
        return isselect;
    }

    public void setIsselect(short isselect) {
        this.isselect = isselect;
    }

    public short getStype() {
        return stype;
    }

    public void setStype(short stype) {
        this.stype = stype;
    }
}
