/*
 * Plain mutable menu entry that pairs an int icon value with its label; nothing here checks either
 * one.
 */
package com.torvodor.yoop.zdb.model;

/**
 * One entry of the "my" page menu.
 */
public class MyPageBean {
    private int icon;
    private String name;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
