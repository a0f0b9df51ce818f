/*
 * One promotion rule: id and title, preference type, condition and values, an expected discount,
 * gift settings and an isAccord marker for whether the rule is met. The money and qty fields hold
 * the thresholds actually compared, kept apart from preferValue and preferValue2. Several gifts
 * are carried as a list of PromotionGiftValue.
 */
package com.torvodor.yoop.zdb.model.common;

import java.io.Serializable;
import java.util.List;

public class PromotionValue implements Serializable {
    private String promTitle;
    /**
     * Boxed, so an object made with the no-argument constructor has a null id.
     */
    private Integer promId;
    private Integer preferType;
    private String preferNotes;
    /**
     * Null until an estimate is set, so it stays distinct from a computed discount of 0.
     */
    private Double discValue;//预计优惠
    private String promNotes;
    private int preferCond;
    /**
     * 真正要判断的 促销满额值
     */
    private double money;
    /**
     * 真正要判断的 促销满数量
     */
    private int qty;
    /**
     * Primitive doubles that default to 0; no method here copies them into money or qty.
     */
    private double preferValue;//优惠条件
    private double preferValue2;
    /**
     * Held as set; giftWay and gifts are separate fields and are not derived from it.
     */
    private int giftFlag;

    //出现赠品 的情况  giftWay有值
    private int giftWay;
    //多个赠品 情况  gifts 有值
    private List<PromotionGiftValue> gifts;

    //是否满足此促销规则
    private int isAccord = 0;

    public PromotionValue() {
    }

    /**
     * Sets only id and title; for example discValue stays null and isAccord stays 0.
     */
    public PromotionValue(Integer promId, String promTitle) {
        this.promId = promId;
        this.promTitle = promTitle;
    }

    public Integer getPromId() {
        return promId;
    }

    public void setPromId(Integer promId) {
        this.promId = promId;
    }

    public String getPromTitle() {
        return promTitle;
    }

    public void setPromTitle(String promTitle) {
        this.promTitle = promTitle;
    }

    public Integer getPreferType() {
        return preferType;
    }

    public void setPreferType(Integer preferType) {
        this.preferType = preferType;
    }

    public String getPreferNotes() {
        return preferNotes;
    }

    public void setPreferNotes(String preferNotes) {
        this.preferNotes = preferNotes;
    }

    public Double getDiscValue() {
        return discValue;
    }

    public void setDiscValue(Double discValue) {
        this.discValue = discValue;
    }

    public String getPromNotes() {
        return promNotes;
    }

    public void setPromNotes(String promNotes) {
        this.promNotes = promNotes;
    }

    public int getPreferCond() {
        return preferCond;
    }

    public void setPreferCond(int preferCond) {
        this.preferCond = preferCond;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public double getPreferValue() {
        return preferValue;
    }

    public void setPreferValue(double preferValue) {
        this.preferValue = preferValue;
    }

    public double getPreferValue2() {
        return preferValue2;
    }

    public void setPreferValue2(double preferValue2) {
        this.preferValue2 = preferValue2;
    }

    public int getGiftFlag() {
        return giftFlag;
    }

    public void setGiftFlag(int giftFlag) {
        this.giftFlag = giftFlag;
    }

    public List<PromotionGiftValue> getGifts() {
        return gifts;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getGifts; gifts is null until this is called.
     */
    public void setGifts(List<PromotionGiftValue> gifts) {
        this.gifts = gifts;
    }

    /**
     * Returns 0 until setIsAccord is called, from the field's explicit initializer.
     */
    public int getIsAccord() {
        return isAccord;
    }

    public void setIsAccord(int isAccord) {
        this.isAccord = isAccord;
    }

    public int getGiftWay() {
        return giftWay;
    }

    public void setGiftWay(int giftWay) {
        this.giftWay = giftWay;
    }
}
