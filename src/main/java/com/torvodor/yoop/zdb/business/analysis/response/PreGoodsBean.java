/*
 * Describes one goods item offered for ordering: vendor, name, picture, spec, pack and bulk units
 * and prices, order limits, flags and an optional PromInfoBean. Getters and setters store values
 * without checks. A boolean selection flag is kept alongside the item data. An inner PromBean
 * pairs a promotion type with a title.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import com.torvodor.yoop.zdb.model.PromInfoBean;

public class PreGoodsBean {

    private int venderId;
    private String venderName;
    private int goodsId;
    private String goodsName;
    private String picUrl;
    private int picVersion;
    private String spec;
    private String packUnit;
    private String bulkUnit;
    /**
     * packPrice and bulkPrice are stored separately and are not derived from each other or from
     * packUnitQty.
     */
    private double packPrice;
    private double bulkPrice;
    /**
     * An int, while saleCount and packUnitQty are doubles; comparing them promotes this value to
     * double.
     */
    private int minOrderQty;
    /**
     * Because the boolean fields are named isco and isprom, their accessors are isIsco/setIsco and
     * isIsprom/setIsprom, and bean tools expose the properties as isco and isprom.
     */
    private boolean isco;
    private boolean isprom;
    private int salePack;
    /**
     * showPrice and salePack are bare int codes with no constants defined here.
     */
    private int showPrice;
    private int orderTimes;
    /**
     * packUnitQty and saleCount allow fractional quantities, unlike minOrderQty.
     */
    private double packUnitQty;
    private double saleCount;

    public double getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(double saleCount) {
        this.saleCount = saleCount;
    }

    public double getPackUnitQty() {
        return packUnitQty;
    }

    public void setPackUnitQty(double packUnitQty) {
        this.packUnitQty = packUnitQty;
    }

    /**
     * The field is named isSelect but its accessors are isSelect and setSelect, so bean tools see
     * a property called select; the field starts false.
     */
    private  boolean isSelect;


    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Null unless setPromInfo is called; the isprom flag is separate and is not updated when this
     * is set.
     */
    private PromInfoBean promInfo;

    public int getVenderId() {
        return venderId;
    }

    public void setVenderId(int venderId) {
        this.venderId = venderId;
    }

    public String getVenderName() {
        return venderName;
    }

    public void setVenderName(String venderName) {
        this.venderName = venderName;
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

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getPackUnit() {
        return packUnit;
    }

    public void setPackUnit(String packUnit) {
        this.packUnit = packUnit;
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

    public double getBulkPrice() {
        return bulkPrice;
    }

    public void setBulkPrice(double bulkPrice) {
        this.bulkPrice = bulkPrice;
    }

    public int getMinOrderQty() {
        return minOrderQty;
    }

    public void setMinOrderQty(int minOrderQty) {
        this.minOrderQty = minOrderQty;
    }

    public boolean isIsco() {
        return isco;
    }

    public void setIsco(boolean isco) {
        this.isco = isco;
    }

    public boolean isIsprom() {
        return isprom;
    }

    public void setIsprom(boolean isprom) {
        this.isprom = isprom;
    }

    public int getSalePack() {
        return salePack;
    }

    public void setSalePack(int salePack) {
        this.salePack = salePack;
    }

    public int getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(int showPrice) {
        this.showPrice = showPrice;
    }

    public int getOrderTimes() {
        return orderTimes;
    }

    public void setOrderTimes(int orderTimes) {
        this.orderTimes = orderTimes;
    }

    public PromInfoBean getPromInfo() {
        return promInfo;
    }

    public void setPromInfo(PromInfoBean promInfo) {
        this.promInfo = promInfo;
    }


    /**
     * Not static, so creating one needs an enclosing PreGoodsBean, as in goods.new PromBean(), and
     * each instance keeps a hidden reference to that outer object.
     */
    public class PromBean {

        private int promType;
        private String promTitle;

        public int getPromType() {
            return promType;
        }

        public void setPromType(int promType) {
            this.promType = promType;
        }

        public String getPromTitle() {
            return promTitle;
        }

        public void setPromTitle(String promTitle) {
            this.promTitle = promTitle;
        }
    }
}
