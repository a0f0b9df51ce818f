/*
 * Row model for the choice popup list: a drawable resource id shown as the item image, and a label
 * shown as its text.
 */
package com.torvodor.yoop.zdb.ui;

public class ChoosePopuoBean {
    private int imageResId;
    private String popouName;

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public String getPopouName() {
        return popouName;
    }

    public void setPopouName(String popouName) {
        this.popouName = popouName;
    }
}
