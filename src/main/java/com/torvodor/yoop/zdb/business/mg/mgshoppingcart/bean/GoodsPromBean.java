/*
 * Holds one promotion option for a cart line; the server fills most fields, and the screen sets
 * the selection mark.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean;

import java.io.Serializable;

/**
 * 商品可参加的促销: one promotion that a cart line may be bought under (mall/bd/shoppingcart/prom/
 * list). A promType of 0 stands for "no promotion". isSelect is the screen's own mark of the
 * chosen row, not sent by the server.
 */
public class GoodsPromBean implements Serializable {
    private long proId;
    /**
     * Compare this with 0 to tell the "no promotion" row from a real one.
     */
    private short promType;
    /**
     * typeTitle has a setter but no getter here, so the screen can set it but this class never
     * reads it back.
     */
    private String typeTitle;
    private String title;
    /**
     * Starts false; the screen sets it on the row the user picks.
     */
    private boolean isSelect;

    public long getProId() {
        return proId;
    }

    public short getPromType() {
        return promType;
    }

    public void setPromType(short promType) {
        this.promType = promType;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
