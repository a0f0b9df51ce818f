/*
 * Holds one vendor's group in a shopping cart as plain data: money totals, delivery and payment
 * choices, a minimum order value, a notice text, a checked flag and the vendor's list of
 * ShopcarPromInfoBean entries. No method computes or checks anything. Each getter returns its
 * field and each setter overwrites it, so totals and flags stay whatever a caller last set.
 * Keeping them consistent with the promotion list is the job of the code that fills the bean.
 */
package com.torvodor.yoop.zdb.business.shoppingcar.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so every field is written when an instance is serialized, including the
 * promotion list. The list's elements must be serializable too, or writing fails with
 * NotSerializableException.
 */
public class ShopcarVenderBean implements Serializable {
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
     * Defaults to false until setIsChecked is called, and is read back through isChecked().
     */
    private boolean isChecked;
    private int verderId;
    private String verderName;
    /**
     * Null until set. It is stored and returned by reference, so changes made through the list
     * from getPromotionInfos alter the list this bean holds.
     */
    private List<ShopcarPromInfoBean> promotionInfos;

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

    public List<ShopcarPromInfoBean> getPromotionInfos() {
        return promotionInfos;
    }

    public void setPromotionInfos(List<ShopcarPromInfoBean> promotionInfos) {
        this.promotionInfos = promotionInfos;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }
}
