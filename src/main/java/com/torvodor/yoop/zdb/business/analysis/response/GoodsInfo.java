/*
 * Serializable bean for one goods line of an order. It holds identity, picture, pack and bulk
 * units, prices and quantities, gifts, rejected quantities, discount and pay values, a promotion
 * flag and notes. The accessors are camelCase while the fields are lowercase, and each one just
 * reads or writes its field.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.io.Serializable;

public class GoodsInfo implements Serializable {

    private String barcode;         //条形码
    /**
     * A boxed Double: it is null when absent, and unboxing a null getBulkPrice() into a double
     * throws NullPointerException. The same holds for every Double field here.
     */
    private Double bulkprice;               //散装零售价
    private Double bulkqty;            //散装数量
    private String bulkunit;        //散装单位
    private Double discvalue;       //折扣金额
    /**
     * Gift and rejected quantities mix types: the bulk ones allow fractions (giftbulkqty as
     * double, recbulkqty as Double) while the pack ones are int.
     */
    private double giftbulkqty;          //散装赠送数量
    private int giftpackqty;          //整件赠送数量
    private int goodsid;            //商品id
    private String goodsname;       //商品名称
    private int goodstype;          //商品类型
    private boolean isprom;
    private Double packprice;               //整件零售价
    private Double packqty;            //整件数量
    private String packunit;        //整件单位
    /**
     * Kept as received; nothing in this class uses it to convert between packqty and bulkqty.
     */
    private Double packunitqty;        //单位转换系数
    private Double payvalue;        //商品金额
    private String picurl;            //商品图片
    private int picversion;         //商品图片版本
    private String prefernotes;       //商品优惠信息
    private Double recbulkqty;         //散装拒收数量
    /**
     * An int that defaults to 0, while recbulkqty defaults to null.
     */
    private int recpackqty;         //整件拒收数量
    private String spec;            //商品规格
    /**
     * A primitive double with no comment; it defaults to 0.0, unlike the Double fields, which
     * default to null.
     */
    private double itemvalue;
    
    
    public double getItemvalue() {
		return itemvalue;
	}

	public void setItemvalue(double itemvalue) {
		this.itemvalue = itemvalue;
	}

	public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * Accessor names differ in case from the field names (getBulkPrice for bulkprice), so
     * field-based and accessor-based mappers see different keys.
     */
    public Double getBulkPrice() {
        return bulkprice;
    }

    public void setBulkPrice(Double bulkPrice) {
        this.bulkprice = bulkPrice;
    }

    public Double getBulkQty() {
        return bulkqty;
    }

    public void setBulkQty(Double bulkQty) {
        this.bulkqty = bulkQty;
    }

    public String getBulkUnit() {
        return bulkunit;
    }

    public void setBulkUnit(String bulkUnit) {
        this.bulkunit = bulkUnit;
    }

    public Double getDiscValue() {
        return discvalue;
    }

    public void setDiscValue(Double discValue) {
        this.discvalue = discValue;
    }

    public double getGiftBulkQty() {
        return giftbulkqty;
    }

    public void setGiftBulkQty(double giftBulkQty) {
        this.giftbulkqty = giftBulkQty;
    }

    public int getGiftPackQty() {
        return giftpackqty;
    }

    public void setGiftPackQty(int giftPackQty) {
        this.giftpackqty = giftPackQty;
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

    public int getGoodsType() {
        return goodstype;
    }

    public void setGoodsType(int goodsType) {
        this.goodstype = goodsType;
    }

    /**
     * Under JavaBeans naming, isprom() reads as a property called prom while setIsprom writes a
     * property called isprom, so introspection treats them as two separate properties.
     */
    public boolean isprom() {
		return isprom;
	}

	public void setIsprom(boolean isprom) {
		this.isprom = isprom;
	}

	public Double getPackPrice() {
        return packprice;
    }

    public void setPackPrice(Double packPrice) {
        this.packprice = packPrice;
    }

    public Double getPackQty() {
        return packqty;
    }

    public void setPackQty(Double packQty) {
        this.packqty = packQty;
    }

    public String getPackUnit() {
        return packunit;
    }

    public void setPackUnit(String packUnit) {
        this.packunit = packUnit;
    }

    public Double getPackUnitQty() {
        return packunitqty;
    }

    public void setPackUnitQty(Double packUnitQty) {
        this.packunitqty = packUnitQty;
    }

    public Double getPayValue() {
        return payvalue;
    }

    public void setPayValue(Double payValue) {
        this.payvalue = payValue;
    }

    public String getPicUrl() {
        return picurl;
    }

    public void setPicUrl(String picUrl) {
        this.picurl = picUrl;
    }

    public int getPicVersion() {
        return picversion;
    }

    public void setPicVersion(int picVersion) {
        this.picversion = picVersion;
    }

    public String getPreferNotes() {

        return prefernotes;
    }

    public void setPreferNotes(String preferNotes) {
        this.prefernotes = preferNotes;
    }

    public Double getRecBulkQty() {
        return recbulkqty;
    }

    public void setRecBulkQty(Double recBulkQty) {
        this.recbulkqty = recBulkQty;
    }

    public int getRecPackQty() {
        return recpackqty;
    }

    public void setRecPackQty(int recPackQty) {
        this.recpackqty = recPackQty;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }
}
