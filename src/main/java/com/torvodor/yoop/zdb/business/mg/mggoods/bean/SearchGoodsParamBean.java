/*
 * Shop-scoped search parameters: a shop id, a shop name, and seller, category and brand id strings
 * plus a keyword. Unlike the request classes, every String field starts as "" rather than null.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.bean;

import java.io.Serializable;

public class SearchGoodsParamBean implements Serializable {

    /**
     * This is a primitive int, so an unset shop id reads 0.
     */
    private int mgId;//店铺ID

    /**
     * The empty-string defaults mean a getter returns "" when its setter was never called. Passing
     * null to a setter still replaces that default with null.
     */
    private String sellereIds = "";//供应商ID

    private String cateIds = "";//品类ID

    private String brandIds = "";//品牌ID

    private String searchWord = "";//搜索关键字

    private String mgName = "";//店铺名称

    public String getMgName() {
        return mgName;
    }

    public void setMgName(String mgName) {
        this.mgName = mgName;
    }

    public String getSellereIds() {
        return sellereIds;
    }

    public void setSellereIds(String sellereIds) {
        this.sellereIds = sellereIds;
    }

    public int getMgId() {
        return mgId;
    }

    public void setMgId(int mgId) {
        this.mgId = mgId;
    }

    public String getCateIds() {
        return cateIds;
    }

    public void setCateIds(String cateIds) {
        this.cateIds = cateIds;
    }

    public String getBrandIds() {
        return brandIds;
    }

    public void setBrandIds(String brandIds) {
        this.brandIds = brandIds;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }
}
