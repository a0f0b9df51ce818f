/*
 * Holds the six values MGShoppingCartModel.updateGoodsProm reads and posts as form fields to the
 * promotion update endpoint, in the order mgid, serllereid, cartid, goodsid, promid, promtype.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean;

import java.io.Serializable;

public class UpdateGoodsPromRequest implements Serializable {

    private int mgid;

    private int serllereid;

    private long cartid;

    /**
     * goodsid and promid share the type long, so passing one where the other is expected still
     * compiles and sends the wrong value under that field name.
     */
    private long goodsid;
    private long promid;

    private short promtype;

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

    public long getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(long goodsid) {
        this.goodsid = goodsid;
    }

    public long getPromid() {
        return promid;
    }

    public void setPromid(long promid) {
        this.promid = promid;
    }

    public short getPromtype() {
        return promtype;
    }

    public void setPromtype(short promtype) {
        this.promtype = promtype;
    }
}
