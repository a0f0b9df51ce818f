/*
 * Holds values only, with no logic: each setter stores its argument unchecked and each getter
 * returns it. Unset numbers stay 0 and beans stays null.
 */
package com.torvodor.yoop.zdb.ui;

import com.torvodor.yoop.zdb.sqlite.search_history.SearchHistoryBean;

import java.util.List;

/**
 * What a WaterFallTextViews shows: the texts, how many go on a row, and their look (size in sp,
 * colour, background drawable, margins in pixels).
 */
public class WaterFallTextParam {
    /**
     * Kept by reference, so later changes to the caller's list show here too.
     */
    private List<SearchHistoryBean> beans;
    private int numSingleLine;
    /**
     * A float so that sizes such as 13.5 sp are possible.
     */
    private float textSize;
    private int textColor;
    /**
     * An int naming the background drawable.
     */
    private int textBG;
    /**
     * Space above each text, in pixels.
     */
    private int textMarginTop;
    /**
     * Space after each text on its row, in pixels.
     */
    private int textMarginRight;

    public List<SearchHistoryBean> getBeans() {
        return beans;
    }

    public void setBeans(List<SearchHistoryBean> beans) {
        this.beans = beans;
    }

    public int getNumSingleLine() {
        return numSingleLine;
    }

    public void setNumSingleLine(int numSingleLine) {
        this.numSingleLine = numSingleLine;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextBG() {
        return textBG;
    }

    public void setTextBG(int textBG) {
        this.textBG = textBG;
    }

    public int getTextMarginTop() {
        return textMarginTop;
    }

    public void setTextMarginTop(int textMarginTop) {
        this.textMarginTop = textMarginTop;
    }

    public int getTextMarginRight() {
        return textMarginRight;
    }

    public void setTextMarginRight(int textMarginRight) {
        this.textMarginRight = textMarginRight;
    }
}
