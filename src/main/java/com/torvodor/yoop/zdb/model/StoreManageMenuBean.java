/*
 * Mutable menu entry made of an int icon id, a label and a visibility flag.
 */
package com.torvodor.yoop.zdb.model;

/**
 * One entry of the store management menu; show hides it when false.
 */
public class StoreManageMenuBean {
    private int iconId;
    private String name;
    /**
     * Starts false, so an entry stays hidden until setShow(true) is called.
     */
    private boolean show;

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
