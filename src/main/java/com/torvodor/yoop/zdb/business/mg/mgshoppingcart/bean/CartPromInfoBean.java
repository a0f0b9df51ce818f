/*
 * Holds one promotion group in the cart. Its fields cover the promotion and cart ids, a title and
 * type, several rule display texts, a quantity with a unit code, a set price, prefer, full and
 * discount amounts, remaining limits, short flags, and two nested lists: gift goods and the
 * CartGoodsInfoBean lines the group covers. It is Serializable, but serializing it succeeds only
 * if the list objects and every element in them are Serializable too. Getters return the stored
 * references.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车促销信息
 */

public class CartPromInfoBean implements Serializable {
    private long promId;
    private long cartId;
    private String title;
    /**
     * promType is a short, while GoodsPromBean's type is compared against the int literal 4 in
     * ChoosePromTypeAdapter; the comparison works because the short widens to an int.
     */
    private short promType;
    /**
     * The field name is used as written, so its accessors are getTypeTile and setTypeTile.
     */
    private String typeTile;
    private String ruleDsp;
    private String totalRuleDsp;
    private String cusRuleDsp;
    private String orderRuleDsp;
    /**
     * qty is a double that goes with the short unit code below.
     */
    private double qty;
    private short unit;
    /**
     * Because the field is called setPrice, its accessors are getSetPrice and setSetPrice;
     * setSetPrice only writes this field.
     */
    private double setPrice;
    /**
     * isGetPrefer, applyApp and isSelect are short codes, not booleans.
     */
    private short isGetPrefer;
    /**
     * The monetary fields are doubles, so any sums built from them inherit binary floating-point
     * rounding.
     */
    private double preferAmount;
    private double fullAmount;
    private double discountValue;
    /**
     * These are numeric remaining limits for the whole group; the matching text is held in the
     * rule display strings above.
     */
    private double leftTotalLimit;
    private double leftCusLimit;
    private double orderLimit;
    private short applyApp;
    private short isSelect;

    /**
     * Both lists are null until set. Because the getters return the stored list, adding to or
     * removing from it changes this bean.
     */
    private List<CartGiftGoodsBean> giftGoods;
    private List<CartGoodsInfoBean> goodsInfos;

    public long getPromId() {
        return promId;
    }

    public void setPromId(long promId) {
        this.promId = promId;
    }

    public long getCartId() {
        return cartId;
    }

    public void setCartId(long cartId) {
        this.cartId = cartId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public short getPromType() {
        return promType;
    }

    public void setPromType(short promType) {
        this.promType = promType;
    }

    public String getTypeTile() {
        return typeTile;
    }

    public void setTypeTile(String typeTile) {
        this.typeTile = typeTile;
    }

    public String getRuleDsp() {
        return ruleDsp;
    }

    public void setRuleDsp(String ruleDsp) {
        this.ruleDsp = ruleDsp;
    }

    public String getTotalRuleDsp() {
        return totalRuleDsp;
    }

    public void setTotalRuleDsp(String totalRuleDsp) {
        this.totalRuleDsp = totalRuleDsp;
    }

    public String getCusRuleDsp() {
        return cusRuleDsp;
    }

    public void setCusRuleDsp(String cusRuleDsp) {
        this.cusRuleDsp = cusRuleDsp;
    }

    public String getOrderRuleDsp() {
        return orderRuleDsp;
    }

    public void setOrderRuleDsp(String orderRuleDsp) {
        this.orderRuleDsp = orderRuleDsp;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public short getUnit() {
        return unit;
    }

    public void setUnit(short unit) {
        this.unit = unit;
    }

    public double getSetPrice() {
        return setPrice;
    }

    public void setSetPrice(double setPrice) {
        this.setPrice = setPrice;
    }

    public short getIsGetPrefer() {
        return isGetPrefer;
    }

    public void setIsGetPrefer(short isGetPrefer) {
        this.isGetPrefer = isGetPrefer;
    }

    public double getPreferAmount() {
        return preferAmount;
    }

    public void setPreferAmount(double preferAmount) {
        this.preferAmount = preferAmount;
    }

    public double getFullAmount() {
        return fullAmount;
    }

    public void setFullAmount(double fullAmount) {
        this.fullAmount = fullAmount;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(double discountValue) {
        this.discountValue = discountValue;
    }

    public double getLeftTotalLimit() {
        return leftTotalLimit;
    }

    public void setLeftTotalLimit(double leftTotalLimit) {
        this.leftTotalLimit = leftTotalLimit;
    }

    public double getLeftCusLimit() {
        return leftCusLimit;
    }

    public void setLeftCusLimit(double leftCusLimit) {
        this.leftCusLimit = leftCusLimit;
    }

    public double getOrderLimit() {
        return orderLimit;
    }

    public void setOrderLimit(double orderLimit) {
        this.orderLimit = orderLimit;
    }

    public short getApplyApp() {
        return applyApp;
    }

    public void setApplyApp(short applyApp) {
        this.applyApp = applyApp;
    }

    public short getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(short isSelect) {
        this.isSelect = isSelect;
    }

    public List<CartGiftGoodsBean> getGiftGoods() {
        return giftGoods;
    }

    public void setGiftGoods(List<CartGiftGoodsBean> giftGoods) {
        this.giftGoods = giftGoods;
    }

    /**
     * Returns the same list object that was set, not a copy.
     */
    public List<CartGoodsInfoBean> getGoodsInfos() {
        return goodsInfos;
    }

    public void setGoodsInfos(List<CartGoodsInfoBean> goodsInfos) {
        this.goodsInfos = goodsInfos;
    }
}
