/*
 * Holds one vendor's part of the cart exactly as the server lists it; it has getters only, so it
 * is read, not edited, on the device.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车厂商信息: one vendor of the cart as the server lists it, with its amounts and the
 * promotions (each holding its goods) that its goods are bought under.
 */
public class CartVenderBean implements Serializable {
    private int venId;
    private String venName;
    private String notes;
    /**
     * The amounts stay raw doubles; nothing here rounds them or checks one against another.
     */
    private double totalAmount;
    private double selectAmount;
    private double preferAmount;
    private double minOrderValue;
    /**
     * The delivery date is kept as the server's text and is not parsed here.
     */
    private String deliveryDate;
    /** The pay type code, a number in text. */
    private String payType;
    /**
     * The goods are reached only through these promotions; the list is null when the server omits
     * it.
     */
    private List<CartPromInfoBean> promotionInfos;

    public int getVenId() {
        return venId;
    }

    public String getVenName() {
        return venName;
    }

    public String getNotes() {
        return notes;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getSelectAmount() {
        return selectAmount;
    }

    public double getPreferAmount() {
        return preferAmount;
    }

    public double getMinOrderValue() {
        return minOrderValue;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getPayType() {
        return payType;
    }

    public List<CartPromInfoBean> getPromotionInfos() {
        return promotionInfos;
    }
}
