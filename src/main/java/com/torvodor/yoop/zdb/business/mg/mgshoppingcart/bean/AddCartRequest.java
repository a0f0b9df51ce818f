/*
 * Carries the fields of an add-to-cart call: two numeric ids, a promotion id and type, a goods id,
 * and separate bulk and pack quantities. Each field has a plain getter and setter.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean;

public class AddCartRequest {
    private int mgid;

    private int serllereid;

    /**
     * All fields are primitives, so any field not set is sent as 0.
     */
    private long promid;

    private short promtype;

    private long goodsid;

    /**
     * The quantities are doubles, so fractional amounts can be given in either unit.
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

    public long getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(long goodsid) {
        this.goodsid = goodsid;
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
