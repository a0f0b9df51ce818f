/*
 * Plain holder, with no supertype, for one goods line: goods id, gift flag, packQty and bulkQty,
 * recPackQty and recBulkQty, pack and bulk prices, and a discount value.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

public class OrderItemReceiveBean {
    private int goodsId;
    private int packQty; // 大装数量
    private int giftFlag; //随赠标志
    private Double recBulkQty; // 中包装数量
    private Double bulkQty;
    private int recPackQty;
    /**
     * Prices and the discount are primitives defaulting to 0.0, so an unset value cannot be told
     * apart from a real zero.
     */
    private double packPrice;
    private double bulkPrice;
    private double discValue;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getPackQty() {
        return packQty;
    }

    public void setPackQty(int packQty) {
        this.packQty = packQty;
    }

    public int getGiftFlag() {
        return giftFlag;
    }

    public void setGiftFlag(int giftFlag) {
        this.giftFlag = giftFlag;
    }

    /**
     * Unboxes the Double field, so calling this before setRecBulkQty stores a value throws
     * NullPointerException, while getBulkQty returns its box and gives null instead.
     */
    public double getRecBulkQty() {
        return recBulkQty;
    }

    public void setRecBulkQty(Double recBulkQty) {
        this.recBulkQty = recBulkQty;
    }

    public Double getBulkQty() {
        return bulkQty;
    }

    public void setBulkQty(Double bulkQty) {
        this.bulkQty = bulkQty;
    }

    public int getRecPackQty() {
        return recPackQty;
    }

    public void setRecPackQty(int recPackQty) {
        this.recPackQty = recPackQty;
    }

    public double getPackPrice() {
        return packPrice;
    }

    public void setPackPrice(double packPrice) {
        this.packPrice = packPrice;
    }

    public double getBulkPrice() {
        return bulkPrice;
    }
    public void setBulkPrice(double bulkPrice) {
        this.bulkPrice = bulkPrice;
    }

    public double getDiscValue() {
        return discValue;
    }

    public void setDiscValue(double discValue) {
        this.discValue = discValue;
    }
}
