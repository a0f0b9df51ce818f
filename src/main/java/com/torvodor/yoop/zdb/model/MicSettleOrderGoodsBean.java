/*
 * Serializable goods line of a settle order, carried inside that order's goodsitem list.
 * picVersion has a setter only, and profitValue has a getter only. Because profitValue has no
 * setter, app code cannot assign it through this class, and a new instance holds 0.0 there.
 */
package com.torvodor.yoop.zdb.model;

import java.io.Serializable;

/**
 * One goods line of a settle order.
 */
public class MicSettleOrderGoodsBean implements Serializable {
    private String goodsName;
    private int bulkQty;
    private String bulkUnit;
    private String bulkSpec;
    private String picUrl;
    private int picVersion;
    /**
     * Amount paid for this line. profitValue beside it is a separate figure, and nothing here
     * derives one from the other.
     */
    private double payValue;
    private double profitValue;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getBulkQty() {
        return bulkQty;
    }

    public void setBulkQty(int bulkQty) {
        this.bulkQty = bulkQty;
    }

    public String getBulkUnit() {
        return bulkUnit;
    }

    public void setBulkUnit(String bulkUnit) {
        this.bulkUnit = bulkUnit;
    }

    public String getBulkSpec() {
        return bulkSpec;
    }

    public void setBulkSpec(String bulkSpec) {
        this.bulkSpec = bulkSpec;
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

    public double getPayValue() {
        return payValue;
    }

    public void setPayValue(double payValue) {
        this.payValue = payValue;
    }

    public double getProfitValue() {
        return profitValue;
    }
}
