/*
 * Holds one selectable entry: a fixed title, a changeable selected flag and a time text.
 */
package com.torvodor.yoop.zdb.business.storemanager;

/**
 * One choice of a selection list (a date range, a type, a reason, a supplier): its title, whether
 * it is the chosen one, and for the custom date range the chosen range as text.
 */
public class StringSelectBean {

    private String title;
    private boolean selected;
    private String time;

    public StringSelectBean(String title, boolean selected) {
        // The shorter constructor sets time to an empty string, so getTime returns non-null for
        // plain choices until setTime changes it.
        this(title, selected, "");
    }

    public StringSelectBean(String title, boolean selected, String time) {
        this.title = title;
        this.selected = selected;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
