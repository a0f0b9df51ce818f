/*
 * Serializable goods record with id, name, barcode, spec, units, prices and the whole-pack and
 * loose quantities. It holds data only and has no logic of its own.
 */
package com.torvodor.yoop.zdb.business.storemanager;

import java.io.Serializable;

/**
 * 商品实体
 */
public class GoodsDto implements Serializable {
    // 商品ID
    private int goodsid;
    // 商品名称
    private String goodsname;
    // 每箱数量
    private double packunitqty;
    // 售价
    private double saleprice;
    // 商品条形码
    private String barcode;
    // 规格
    private String spec;
    // 包装单位
    private String packunit;
    // 参考进价
    private double cost;
    // 整件数量
    private double packqty;
    // 散件数量
    private double bulkqty;
    // 备注
    private String notes;
    //计量单位
    private String uname;



    /**
     * Accessor names are camel case while the fields are lowercase, so getSalePrice reads
     * saleprice; Java serialization records the lowercase field names.
     */
    public double getSalePrice() {
        return saleprice;
    }
    public void setSalePrice(double salePrice) {
        this.saleprice = salePrice;
    }

    public int getGoodsId() {
        return goodsid;
    }
    public void setGoodsId(int goodsId) {
        this.goodsid = goodsId;
    }

    public String getGoodsName() {
        return goodsname;
    }
    public void setGoodsName(String goodsName) {
        this.goodsname = goodsName;
    }

    /**
     * Units per pack is a double here, so fractional pack sizes can be stored.
     */
    public double getPackUnitQty() {
        return packunitqty;
    }
    public void setPackUnitQty(double packUnitQty) {
        this.packunitqty = packUnitQty;
    }

    public String getBarCode() {
        return barcode;
    }
    public void setBarCode(String barCode) {
        this.barcode = barCode;
    }

    public String getSpec() {
        return spec;
    }
    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getPackUnit() {
        return packunit;
    }
    public void setPackUnit(String packUnit) {
        this.packunit = packUnit;
    }

    public double getCost() {
        return cost;
    }
    public void setCost(double cost) {
        this.cost = cost;
    }

    /**
     * The whole-pack quantity is a double in this record, while ModifyGoodQtyInCart sends it as an
     * int.
     */
    public double getPackQty() {
        return packqty;
    }
    public void setPackQty(double packQty) {
        this.packqty = packQty;
    }

    public double getBulkQty() {
        return bulkqty;
    }
    public void setBulkQty(double bulkQty) {
        this.bulkqty = bulkQty;
    }

    public String getNotes() {
        return notes;
    }
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * The getter and setter use a lowercase u before Name, so code that finds properties by
     * accessor name sees "uName".
     */
    public String getuName() {
        return uname;
    }

    public void setuName(String uName) {
        this.uname = uName;
    }
}
