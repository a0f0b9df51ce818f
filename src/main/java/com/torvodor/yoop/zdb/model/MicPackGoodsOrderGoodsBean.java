/*
 * Serializable goods line held inside a packing order's goodsitem list, so it travels with that
 * order. Most fields have a getter and a setter, but promPrice, remainQty, buyLimitQty and
 * picVersion have setters only, so values put there cannot be read back through this class. Prices
 * and values are doubles and quantities are ints, with no checks on range or sign.
 */
package com.torvodor.yoop.zdb.model;

import java.io.Serializable;

/**
 * One goods line of a WeChat order on the packing screen; select marks it for delivery.
 */
public class MicPackGoodsOrderGoodsBean implements Serializable {
    private int goodsId;
    private String goodsName;
    /**
     * payPrice and preferValue are stored as given; nothing here multiplies a price by bulkQty.
     */
    private double payPrice;
    private double promPrice;
    private String bulkSpec;
    private String bulkUnit;
    /**
     * An int count in bulk units, so it cannot hold a fractional amount.
     */
    private int bulkQty;
    private double preferValue;
    private int remainQty;
    private int buyLimitQty;
    private String picUrl;
    private int picVersion;
    /**
     * Held as a long, the same type as the sheetId of the order beans.
     */
    private long refSheetId;
    /**
     * Starts false. Each line keeps its own flag, separate from the select flag of the order that
     * holds it.
     */
    private boolean select;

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

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public void setPromPrice(double promPrice) {
        this.promPrice = promPrice;
    }

    public String getBulkSpec() {
        return bulkSpec;
    }

    public void setBulkSpec(String bulkSpec) {
        this.bulkSpec = bulkSpec;
    }

    public String getBulkUnit() {
        return bulkUnit;
    }

    public void setBulkUnit(String bulkUnit) {
        this.bulkUnit = bulkUnit;
    }

    public int getBulkQty() {
        return bulkQty;
    }

    public void setBulkQty(int bulkQty) {
        this.bulkQty = bulkQty;
    }

    public double getPreferValue() {
        return preferValue;
    }

    public void setPreferValue(double preferValue) {
        this.preferValue = preferValue;
    }

    public void setRemainQty(int remainQty) {
        this.remainQty = remainQty;
    }

    public void setBuyLimitQty(int buyLimitQty) {
        this.buyLimitQty = buyLimitQty;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPicVersion(int picVersion) {
        this.picVersion = picVersion;
    }

    public long getRefSheetId() {
        return refSheetId;
    }

    public void setRefSheetId(long refSheetId) {
        this.refSheetId = refSheetId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
