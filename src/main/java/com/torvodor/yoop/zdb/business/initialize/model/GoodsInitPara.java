/*
 * Carries the arguments of the goods initialization screen as one Serializable object: a category
 * filter, a supplier id and name, a search keyword and an origin code. It only stores values. How
 * they are combined is up to the screen that reads them.
 */
package com.torvodor.yoop.zdb.business.initialize.model;

import java.io.Serializable;
import java.util.List;

/**
 * 打开商品初始化页面（GoodsInitActivity）的参数
 * from: 1 首页按钮/搜索筛选，2 按供应商筛选
 */
public class GoodsInitPara implements Serializable {
    /**
     * May be null when no categories were chosen. The list is stored by reference, not copied.
     */
    private List<String> catIds;
    /**
     * Stays 0 unless it is set, which is also its value when no supplier was chosen.
     */
    private int venderId;
    private String venderName;
    private String searchKey;
    /**
     * Stays 0 unless it is set, which is neither of the two documented codes.
     */
    private int from;

    public List<String> getCatIds() {
        return catIds;
    }

    public void setCatIds(List<String> catIds) {
        this.catIds = catIds;
    }

    public int getVenderId() {
        return venderId;
    }

    public void setVenderId(int venderId) {
        this.venderId = venderId;
    }

    public String getVenderName() {
        return venderName;
    }

    public void setVenderName(String venderName) {
        this.venderName = venderName;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
