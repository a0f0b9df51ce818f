/*
 * Pairs a value with its display text; both are fixed at construction and only read through
 * getters.
 */
package com.torvodor.yoop.zdb.ui.pulltorefresh.custom;

/**
 * One choice of a selection list: the value a screen filters by and the text it shows.
 */
public class SelectItem {
    private String value;
    private String text;

    public SelectItem(String value, String text) {
        this.value = value;
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public String getText() {
        return text;
    }
}
