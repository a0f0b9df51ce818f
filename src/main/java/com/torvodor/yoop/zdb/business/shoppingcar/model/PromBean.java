/*
 * Holds one promotion row of a cart item with its id, titles and a selection flag. Every field
 * except proId can be changed after parsing, so the screen can set the flag and rewrite the type
 * and the titles.
 */
package com.torvodor.yoop.zdb.business.shoppingcar.model;

import java.io.Serializable;

/**
 * 商品可用促销 of the store cart (yoop/jsonsrv queryPromsOfGood rows): a promotion with its type
 * title ("特价", "满减" ...). A promType of 0 stands for "no promotion"; isSelect marks the row
 * chosen on the screen.
 */
public class PromBean implements Serializable {
    /**
     * proId has only a getter, so it is fixed once the object is built or parsed.
     */
    private long proId;
    private int promType;
    private String typeTitle;
    private String title;
    private boolean isSelect;

    public long getProId() {
        return proId;
    }

    public int getPromType() {
        return promType;
    }

    public void setPromType(int promType) {
        this.promType = promType;
    }

    public String getTypeTitle() {
        return typeTitle;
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

    public void setIsSelect(boolean select) {
        isSelect = select;
    }
}
