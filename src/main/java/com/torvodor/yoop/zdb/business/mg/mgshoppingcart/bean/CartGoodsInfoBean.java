/*
 * Holds one goods line of the cart. Its fields cover the ids, name and barcode, spec and units,
 * list and preferential prices for bulk and pack, the quantities in each unit, a picture path,
 * several short-valued flags, remaining purchase limits with their display texts, and stock. There
 * is no logic: every field has a plain getter and setter. Because the class is Serializable, a
 * whole line can be put into an Intent or Bundle; it is also the element type of
 * CartPromInfoBean's goods list.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean;

import java.io.Serializable;

/**
 * 购物车商品信息
 */

public class CartGoodsInfoBean implements Serializable {
    /**
     * cartId is a long and identifies the cart row. goodsId is an int, while the request beans
     * hold goods ids as long, so copying it into them widens it without loss.
     */
    private long cartId;
    private int goodsId;
    private String goodsName;
    private String barCode;
    /**
     * Quantities and limits here are doubles, so a minimum order can be fractional; an unset value
     * reads as 0.
     */
    private double minOrderQty;
    private String spec;
    private String bulkUnit;
    private String packUnit;
    /**
     * The list prices per bulk unit and per pack unit; the two preferential fields below are their
     * preferential counterparts, with the field names kept as they are.
     */
    private double bulkPrice;
    private double packPrice;
    private double preferBulkPrick;
    private double preferPackPrick;
    /**
     * packUnitQty is a double, like every other quantity in this bean.
     */
    private double packUnitQty;
    /**
     * Kept as a raw path; ChooseChangeBuyAdapter shows that paths of this kind are passed through
     * FileServiceUtil.getImgUrl before an image is loaded.
     */
    private String picUrl;
    private String picVersion;
    /**
     * salePack, isSelect, isValid, goodsType and isProm are shorts rather than booleans, so they
     * carry numeric codes and are compared as numbers.
     */
    private short salePack;
    private short isSelect;
    private short isValid;
    private short goodsType;
    private double packQty;
    private double bulkQty;
    private short isProm;
    /**
     * isconcern is an int, unlike the short flags above, so code that copies it into a short field
     * has to cast it.
     */
    private int isconcern;

    /**
     * The three remaining limits and the stock are numeric, while the three strings after them
     * hold display text for the total, customer and order rules.
     */
    private double leftTotalLimit;
    private double leftCusLimit;
    private double orderLimit;
    private double stockQty;
    private String totalRuleDsp;
    private String cusRuleDsp;
    private String orderRuleDsp;

    /**
     * A short code that sits alongside the separate bulkUnit and packUnit strings.
     */
    private short unit;

    public long getCartId() {
        return cartId;
    }

    public void setCartId(long cartId) {
        this.cartId = cartId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public double getMinOrderQty() {
        return minOrderQty;
    }

    public void setMinOrderQty(double minOrderQty) {
        this.minOrderQty = minOrderQty;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getBulkUnit() {
        return bulkUnit;
    }

    public void setBulkUnit(String bulkUnit) {
        this.bulkUnit = bulkUnit;
    }

    public String getPackUnit() {
        return packUnit;
    }

    public void setPackUnit(String packUnit) {
        this.packUnit = packUnit;
    }

    public double getBulkPrice() {
        return bulkPrice;
    }

    public void setBulkPrice(double bulkPrice) {
        this.bulkPrice = bulkPrice;
    }

    public double getPackPrice() {
        return packPrice;
    }

    public void setPackPrice(double packPrice) {
        this.packPrice = packPrice;
    }

    public double getPreferBulkPrick() {
        return preferBulkPrick;
    }

    public void setPreferBulkPrick(double preferBulkPrick) {
        this.preferBulkPrick = preferBulkPrick;
    }

    public double getPreferPackPrick() {
        return preferPackPrick;
    }

    public void setPreferPackPrick(double preferPackPrick) {
        this.preferPackPrick = preferPackPrick;
    }

    public double getPackUnitQty() {
        return packUnitQty;
    }

    public void setPackUnitQty(double packUnitQty) {
        this.packUnitQty = packUnitQty;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicVersion() {
        return picVersion;
    }

    public void setPicVersion(String picVersion) {
        this.picVersion = picVersion;
    }

    public short getSalePack() {
        return salePack;
    }

    public void setSalePack(short salePack) {
        this.salePack = salePack;
    }

    public short getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(short isSelect) {
        this.isSelect = isSelect;
    }

    public short getIsValid() {
        return isValid;
    }

    public void setIsValid(short isValid) {
        this.isValid = isValid;
    }

    public short getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(short goodsType) {
        this.goodsType = goodsType;
    }

    public double getPackQty() {
        return packQty;
    }

    public void setPackQty(double packQty) {
        this.packQty = packQty;
    }

    public double getBulkQty() {
        return bulkQty;
    }

    public void setBulkQty(double bulkQty) {
        this.bulkQty = bulkQty;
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

    public double getStockQty() {
        return stockQty;
    }

    public void setStockQty(double stockQty) {
        this.stockQty = stockQty;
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

    public short getUnit() {
        return unit;
    }

    public void setUnit(short unit) {
        this.unit = unit;
    }

    /**
     * Returns the short flag exactly as stored; a caller that wants a boolean must compare it to a
     * value.
     */
    public short getIsProm() {
        return isProm;
    }

    public void setIsProm(short isProm) {
        this.isProm = isProm;
    }

    /**
     * Returns an int, while the other flags in this bean are shorts.
     */
    public int getIsconcern() {
        return isconcern;
    }

    public void setIsconcern(int isconcern) {
        this.isconcern = isconcern;
    }
}
