/*
 * Serializable key for a goods detail lookup, built from goods id and vendor id, with a promotion
 * id and type that only their setters fill.
 */
package com.torvodor.yoop.zdb.model.common;

import java.io.Serializable;

public class GoodDetailsValue implements Serializable {
    private int goodId;
    private int venderId;
    private long proId;
    private int promType;

    /**
     * Needed alongside the two-argument constructor, since declaring any constructor removes the
     * implicit default; every field stays 0.
     */
    public GoodDetailsValue() {
    }

    /**
     * Sets only the two ids; proId and promType stay 0 until their setters are called.
     */
    public GoodDetailsValue(int goodId, int venderId) {
        this.goodId = goodId;
        this.venderId = venderId;
    }

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public int getVenderId() {
        return venderId;
    }

    public void setVenderId(int venderId) {
        this.venderId = venderId;
    }

    public long getProId() {
        return proId;
    }

    public void setProId(long proId) {
        this.proId = proId;
    }

    public int getPromType() {
        return promType;
    }

    public void setPromType(int promType) {
        this.promType = promType;
    }
}
