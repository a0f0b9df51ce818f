/*
 * Line item of a return order: picture, goods identity and spec, bulk and pack quantities with
 * prices and units, a converted total, notes, paid amount and a selection flag. Prices and the
 * paid amount are boxed Doubles that can be null, while quantities are primitives that start at 0.
 */
package com.torvodor.yoop.zdb.model.common;

public class OrderReturnValue {
    private String picUrl;
    private int picVersion;
    private int goodsId;//goods id
    private String goodsName;  //name of goods
    private String spec;  //spec of goods
    /**
     * Boxed, so null means no bulk price was set, and unboxing it in arithmetic throws
     * NullPointerException.
     */
    private Double bulkPrice;//散货单价
    /**
     * A double, so bulk quantities may be fractional, unlike packQty, which holds whole packs.
     */
    private double bulkQty;//散货数量
    private String bulkUnit;//散货单位
    private Double packPrice;//件货单价
    private int packQty;//件货数量
    private String packUnit;//件货单位
    /**
     * Whole number of units in one pack; this class never multiplies it by packQty or adds
     * bulkQty, so any such conversion happens in the caller.
     */
    private int packUnitQty;//打包数量
    /**
     * Stored exactly as set; no method here derives it from bulkQty, packQty or packUnitQty, so
     * callers must keep it consistent with them.
     */
    private double totalBulkQty;//折合计数量
    private int salePack;
    private String notes;//备注
    /**
     * Boxed like the prices, so an unset paid amount reads back as null rather than 0.
     */
    private Double payValue;//实付金额
    /**
     * A primitive boolean, so a new item starts unselected; its getter uses the isSelect form for
     * booleans.
     */
    private boolean select;//选择


    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getPicVersion() {
        return picVersion;
    }

    public void setPicVersion(int picVersion) {
        this.picVersion = picVersion;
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

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public Double getBulkPrice() {
        return bulkPrice;
    }

    public void setBulkPrice(Double bulkPrice) {
        this.bulkPrice = bulkPrice;
    }

    public double getBulkQty() {
        return bulkQty;
    }

    public void setBulkQty(double bulkQty) {
        this.bulkQty = bulkQty;
    }

    public String getBulkUnit() {
        return bulkUnit;
    }

    public void setBulkUnit(String bulkUnit) {
        this.bulkUnit = bulkUnit;
    }

    public Double getPackPrice() {
        return packPrice;
    }

    public void setPackPrice(Double packPrice) {
        this.packPrice = packPrice;
    }

    public int getPackQty() {
        return packQty;
    }

    public void setPackQty(int packQty) {
        this.packQty = packQty;
    }

    public String getPackUnit() {
        return packUnit;
    }

    public void setPackUnit(String packUnit) {
        this.packUnit = packUnit;
    }

    public int getPackUnitQty() {
        return packUnitQty;
    }

    public void setPackUnitQty(int packUnitQty) {
        this.packUnitQty = packUnitQty;
    }

    public int getSalePack() {
        return salePack;
    }

    public void setSalePack(int salePack) {
        this.salePack = salePack;
    }

    public Double getPayValue() {
        return payValue;
    }

    public void setPayValue(Double payValue) {
        this.payValue = payValue;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public double getTotalBulkQty() {
        return totalBulkQty;
    }

    public void setTotalBulkQty(double totalBulkQty) {
        this.totalBulkQty = totalBulkQty;
    }
}
