/*
 * Plain mutable holder of dialog settings whose public fields are read directly. A new instance
 * places the window full width, marks no list row and shows the vender.
 */
package com.torvodor.yoop.zdb.dialog.bean;

import java.util.ArrayList;

/**
 * Settings handed to the app's dialogs and popups: where the window sits, what it shows and which
 * filter it runs. Each dialog reads only the fields it needs.
 */
public class DialogParam {
    /** Window width: the whole screen width, or a box somewhat wider than half of it. */
    public static final int PORTIONS_WIDTH = 1;
    public static final int PORTIONS_HALF_MORE = 2;

    /** 4 centres the window; 5 drops it down from y, under a bar of the screen. */
    public int direction;
    public int x;
    public int y;
    /**
     * Defaults to PORTIONS_WIDTH, so a caller that never sets portions gets a full-width window.
     */
    public int portions = PORTIONS_WIDTH;

    public String title;
    public String txt_content;
    /** The rows of a list dialog and the row marked as chosen (-1 marks none). */
    public ArrayList<String> alist_content = new ArrayList<String>();
    /**
     * Starts at -1, so a new list dialog opens with no row marked.
     */
    public int selPos = -1;

    /** Filter dialogs: 1 filters goods, 2 filters orders of kind ordertype. */
    public int type;
    public int ordertype;
    public boolean showVender = true;
}
