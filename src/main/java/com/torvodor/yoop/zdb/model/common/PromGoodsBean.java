/*
 * Pricing data for goods under a promotion: bulk and pack quantities, their prices and the
 * per-pack unit count come in through the constructor, while the discounted total and promotion
 * notes are set afterwards.
 */
package com.torvodor.yoop.zdb.model.common;

public class PromGoodsBean {

    private double bulkQty;
    private Double bulkPrice;
    private int packQty;
    private Double packPrice;
    /**
     * A double here, whereas OrderReturnValue keeps packUnitQty as an int, so copying this value
     * there needs an explicit cast.
     */
    private double packUnitQty;
    /**
     * Boxed, so it stays null until a discounted total is set, which tells an unset total apart
     * from a zero one.
     */
    private Double afterDiscTotalValue;//优惠后
    private String promNotes;

    public PromGoodsBean() {
    }

    /**
     * Prices are Double and may be passed as null; the constructor stores them unchecked.
     */
    public PromGoodsBean(double bulkQty, Double bulkPrice, int packQty, Double packPrice, double packUnitQty) {
        this.bulkQty = bulkQty;
        this.bulkPrice = bulkPrice;
        this.packQty = packQty;
        this.packPrice = packPrice;
        this.packUnitQty = packUnitQty;
    }

    public double getBulkQty() {
        return bulkQty;
    }

    public void setBulkQty(double bulkQty) {
        this.bulkQty = bulkQty;
    }

    public Double getBulkPrice() {
        return bulkPrice;
    }

    public void setBulkPrice(Double bulkPrice) {
        this.bulkPrice = bulkPrice;
    }

    public int getPackQty() {
        return packQty;
    }

    public void setPackQty(int packQty) {
        this.packQty = packQty;
    }

    public Double getPackPrice() {
        return packPrice;
    }

    public void setPackPrice(Double packPrice) {
        this.packPrice = packPrice;
    }

    public double getPackUnitQty() {
        return packUnitQty;
    }

    public void setPackUnitQty(double packUnitQty) {
        this.packUnitQty = packUnitQty;
    }

    public Double getAfterDiscTotalValue() {
        return afterDiscTotalValue;
    }

    public void setAfterDiscTotalValue(Double afterDiscTotalValue) {
        this.afterDiscTotalValue = afterDiscTotalValue;
    }

    public String getPromNotes() {
        return promNotes;
    }

    public void setPromNotes(String promNotes) {
        this.promNotes = promNotes;
    }
}
