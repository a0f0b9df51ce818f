/*
 * Deprecated, serializable record of one goods line in an order: goods identity and spec, bulk and
 * pack prices and quantities, pay and discount totals, promotion and gift flags, received and
 * initial quantities, a picture url and version, and a GoodsPromInfoBean. Many amounts use boxed
 * Double fields, and the getters differ on whether they return the box or unbox it, which decides
 * what a null field does when read. Java serialization of an instance with promInfos set also
 * needs GoodsPromInfoBean to be serializable.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

import com.torvodor.yoop.zdb.model.GoodsPromInfoBean;

import java.io.Serializable;

@Deprecated
public class OrderDetailsGoodsBean implements Serializable {
    private int goodsId;
    private String goodsName; //商品名字
    private String spec; //规格
    private Double bulkPrice;
    private Double packPrice;
    private Double bulkQty;
    /**
     * Pack counts are ints while bulk counts are Double, so only the bulk side can hold fractions
     * such as 1.5.
     */
    private int packQty;
    private Double payValue;  //支付总额
    private String preferNotes; //优惠备注
    private String bulkUnit; //中包装
    private String packUnit;//大装
    private Double packUnitQty;
    private String picUrl;
    private int picVersion;
    private Double discValue; //优惠总额
    /**
     * Its getter is named isIsprom, so JavaBeans introspection reports this property as isprom.
     */
    private boolean isprom; //是否是促销
    private int giftFlag; //是否随赠
    private Double recBulkQty; //签收中包装数量
    private int recPackQty; //签收大包装
    private GoodsPromInfoBean promInfos;
    /**
     * Unlike the received quantities, the initial ones are primitives, so they read as 0 and 0.0
     * when never set instead of null.
     */
    private int initPackQty;
    private double initBulkQty;
    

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

    /**
     * Returns a primitive double from the Double field, so if bulkPrice was never set, the
     * unboxing throws NullPointerException; getPackPrice, getPayValue and getDiscValue behave the
     * same way.
     */
    public double getBulkPrice() {
        return bulkPrice;
    }

    public void setBulkPrice(Double bulkPrice) {
        this.bulkPrice = bulkPrice;
    }

    public double getPackPrice() {
        return packPrice;
    }

    public void setPackPrice(Double packPrice) {
        this.packPrice = packPrice;
    }

    /**
     * Returns the box unchanged, so a bulkQty that was never set reads as null; getPackUnitQty and
     * getRecBulkQty do the same.
     */
    public Double getBulkQty() {
        return bulkQty;
    }

    public void setBulkQty(Double bulkQty) {
        this.bulkQty = bulkQty;
    }

    public int getPackQty() {
        return packQty;
    }

    public void setPackQty(int packQty) {
        this.packQty = packQty;
    }

    public double getPayValue() {
        return payValue;
    }

    public void setPayValue(Double payValue) {
        this.payValue = payValue;
    }

    public String getPreferNotes() {
        return preferNotes;
    }

    public void setPreferNotes(String preferNotes) {
        this.preferNotes = preferNotes;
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

    public double getDiscValue() {
        return discValue;
    }

    public void setDiscValue(Double discValue) {
        this.discValue = discValue;
    }

    public boolean isIsprom() {
        return isprom;
    }

    public void setIsprom(boolean isprom) {
        this.isprom = isprom;
    }

    public int getGiftFlag() {
        return giftFlag;
    }

    public void setGiftFlag(int giftFlag) {
        this.giftFlag = giftFlag;
    }



    public Double getPackUnitQty() {
        return packUnitQty;
    }

    public void setPackUnitQty(Double packUnitQty) {
        this.packUnitQty = packUnitQty;
    }

    public int getRecPackQty() {
        return recPackQty;
    }

    public void setRecPackQty(int recPackQty) {
        this.recPackQty = recPackQty;
    }

    public Double getRecBulkQty() {
        return recBulkQty;
    }

    public void setRecBulkQty(Double recBulkQty) {
        this.recBulkQty = recBulkQty;
    }

    public int getInitPackQty() {
        return initPackQty;
    }

    public void setInitPackQty(int initPackQty) {
        this.initPackQty = initPackQty;
    }

    public double getInitBulkQty() {
        return initBulkQty;
    }

    public void setInitBulkQty(double initBulkQty) {
        this.initBulkQty = initBulkQty;
    }

    /**
     * Returns the stored reference, so changes made through it show in this record.
     */
    public GoodsPromInfoBean getPromInfos() {
        return promInfos;
    }

    public void setPromInfos(GoodsPromInfoBean promInfos) {
        this.promInfos = promInfos;
    }
}
