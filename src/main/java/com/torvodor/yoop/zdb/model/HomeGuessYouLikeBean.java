/*
 * Read-only list item holding a name and a promotion type; there are no setters, so the values
 * come from the server reply.
 */
package com.torvodor.yoop.zdb.model;

/**
 * A goods item of the home "guess you like" list.
 */
public class HomeGuessYouLikeBean {
    private String goodsName;
    private int promType;

    public String getGoodsName() {
        return goodsName;
    }

    public int getPromType() {
        return promType;
    }
}
