/*
 * Serializable goods line carried in a sales order's items list. goodsId through picUrl have
 * getters and setters, while picVersion, remainQty, buyLimitQty and refSheetId have setters only,
 * so those four are written but not read back through this class. Values are stored as given, with
 * no checks.
 */
package com.torvodor.yoop.zdb.model;

import java.io.Serializable;

/**
 * One goods line of a WeChat sales order.
 */
public class WscWechatOrderDetailsBean implements Serializable {
    private int goodsId;
    private String goodsName;
    /**
     * payValue, promPrice and rebateValue are separate doubles; nothing here computes one from
     * another or from bulkQty.
     */
    private double payValue;
    private double promPrice;
    private String bulkSpec;
    private String bulkUnit;
    /**
     * An int count in bulk units, so it cannot hold fractions.
     */
    private int bulkQty;
    private double rebateValue;
    private String picUrl;
    private int picVersion;
    private int remainQty;
    private int buyLimitQty;
    /**
     * Held as a long like the order sheetId; it is not checked against the order that holds this
     * line.
     */
    private long refSheetId;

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

    public double getPayValue() {
        return payValue;
    }

    public void setPayValue(double payValue) {
        this.payValue = payValue;
    }

    public double getPromPrice() {
        return promPrice;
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

    public double getRebateValue() {
        return rebateValue;
    }

    public void setRebateValue(double rebateValue) {
        this.rebateValue = rebateValue;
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

    public void setRemainQty(int remainQty) {
        this.remainQty = remainQty;
    }

    public void setBuyLimitQty(int buyLimitQty) {
        this.buyLimitQty = buyLimitQty;
    }

    public void setRefSheetId(long refSheetId) {
        this.refSheetId = refSheetId;
    }
}
