/*
 * Holds one gift entry of a promotion rule as three independent fields; PromotionValue keeps a
 * list of these.
 */
package com.torvodor.yoop.zdb.model.common;

/**
 * 赠送名称：相关赠品的名称。
 * 赠送单位：相关赠品的赠送单位。
 * 赠送数量：此条促销规则对应的赠送对应赠品的总数量。
 */
public class PromotionGiftValue {
    /**
     * The accessors keep the same spelling, getGooodsName and setGooodsName.
     */
    private String gooodsName;
    private String bulkUnit;
    /**
     * Boxed, so it can be null when no quantity was given.
     */
    private Integer qty;


    public String getGooodsName() {
        return gooodsName;
    }

    public void setGooodsName(String gooodsName) {
        this.gooodsName = gooodsName;
    }

    public String getBulkUnit() {
        return bulkUnit;
    }

    public void setBulkUnit(String bulkUnit) {
        this.bulkUnit = bulkUnit;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }
}
