/*
 * Groups one vendor's cart items with that vendor's totals, delivery and payment choices, minimum
 * order value, notice text and checked flag. It has the same vendor fields as ShopcarVenderBean
 * but holds ShoppingCartGoodBean items instead of promotion entries. All members are plain
 * accessors, so the amounts are not derived from goodBeans here. The code that sets them must keep
 * them in step.
 */
package com.torvodor.yoop.zdb.business.shoppingcar.model;

import java.io.Serializable;
import java.util.List;

public class ShoppingCartVenderBean implements Serializable {
    private String verderName;
    /**
     * 已选的商品金额
     */
    private double totalAmount;
    /**
     * 优惠金额（VIP优惠+活动优惠）
     */
    private double preferAmount;
    /**
     * 已选的商品数量 数量 * (活动价 或者  VIP价)
     */
    private double selectAmount;
    /**
     * 送货时间  0:　５天内　１：１天内 2-6:对应周二到周六
     */
    private String deliveryDate;
    /**
     *付款方式
     */
    private int payType;
    /**
     * 最小起订金额
     */
    private double minOrderValue;
    /**
     * 例：满*元免运费 等提示语
     */
    private String notes;
    /**
     * Spelled verderId here, while ShoppingCartGoodBean uses venderId. Matching an item to its
     * vendor compares these two fields.
     */
    private int verderId;
    /**
     * Defaults to false. It is set through setIsChecked and read through isChecked().
     */
    private boolean isChecked;
    /**
     * Null until set and kept by reference, so getGoodBeans returns that same list and changes to
     * it show up here.
     */
    private List<ShoppingCartGoodBean> goodBeans;

    public int getVerderId() {
        return verderId;
    }

    public void setVerderId(int verderId) {
        this.verderId = verderId;
    }

    public String getVerderName() {
        return verderName;
    }

    public void setVerderName(String verderName) {
        this.verderName = verderName;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getPreferAmount() {
        return preferAmount;
    }

    public void setPreferAmount(double preferAmount) {
        this.preferAmount = preferAmount;
    }

    public double getSelectAmount() {
        return selectAmount;
    }

    public void setSelectAmount(double selectAmount) {
        this.selectAmount = selectAmount;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
    /**
     * 最小起订金额
     */
    public double getMinOrderValue() {
        return minOrderValue;
    }
    /**
     * 最小起订金额
     */
    public void setMinOrderValue(double minOrderValue) {
        this.minOrderValue = minOrderValue;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }

    public List<ShoppingCartGoodBean> getGoodBeans() {
        return goodBeans;
    }

    public void setGoodBeans(List<ShoppingCartGoodBean> goodBeans) {
        this.goodBeans = goodBeans;
    }
}
