/*
 * Deprecated holder for one returned goods line: name, pack spec, pack and bulk prices, units and
 * quantities, a return value, notes, image info and a salePack code.
 */
package com.torvodor.yoop.zdb.business.analysis.result;

@Deprecated
public class ReturnOrderDetailsBean {
    private String goodsName;
    private String packSpec;
    /**
     * Prices are primitive doubles and default to 0.0 when unset, so a missing price reads as
     * zero, not null.
     */
    private double packPrice;
    private double bulkPrice;
    private String packUnit;
    private String bulkUnit;
    /**
     * The pack quantity is a whole int while the bulk quantity is a double, so only bulk amounts
     * can be fractional.
     */
    private int packQty;
    private double bulkQty;
    /**
     * Stored as given; nothing here derives it from the prices and quantities, so the producer
     * decides how it relates to them.
     */
    private double retValue;
    private String notes;
    /**
     * The image path and picVersion are set independently, and changing one does not change the
     * other.
     */
    private String picUrl;
    private int picVersion;
    /**
     * 单件于散装的挑战
     * 0 为默认，就是按照单价逻辑走
     * 1 为按照散装逻辑走，单价为散装
     * 2 为按照整箱逻辑走，单价为整箱
     * 3 为记录最后点选项
     */
    private int salePack;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPackSpec() {
        return packSpec;
    }

    public void setPackSpec(String packSpec) {
        this.packSpec = packSpec;
    }

    public double getBulkPrice() {
        return bulkPrice;
    }

    public void setBulkPrice(double bulkPrice) {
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

    public double getPackPrice() {
        return packPrice;
    }

    public void setPackPrice(double packPrice) {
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

    /**
     * Returns the raw code. No range check is applied, so values beyond the documented 0 to 3 are
     * kept as they are.
     */
    public int getSalePack() {
        return salePack;
    }

    public void setSalePack(int salePack) {
        this.salePack = salePack;
    }

    public double getRetValue() {
        return retValue;
    }

    public void setRetValue(double retValue) {
        this.retValue = retValue;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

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
}
