/*
 * Holds one goods line of a stock-in or stock-out document: catalogue data such as name, codes,
 * units, prices and stock, plus the quantities already entered on this document. It extends
 * LitePal's DataSupport for storage and is passed between screens as a Serializable Bundle extra.
 * It can be copied with clone(). ModifyInputNumActivity reads it to fill its form. On save it
 * writes back the cost or sale price, the total, and the accumulated pack and bulk entry
 * quantities.
 */
package com.torvodor.yoop.zdb.business.storemanager;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * Serializable lets ModifyInputNumActivity receive the bean from its Intent extras and return it
 * through setResult. Cloneable is what lets the Object.clone call in clone() succeed instead of
 * throwing.
 */
public class GoodsListGoodsBean extends DataSupport implements Serializable,
        Cloneable {
    /**
     * 商品id
     */
    private int goodsid;
    /**
     * 商品名称
     */
    private String goodsname;

    /**
     * 商品编号
     */
    private String mygoodsid;

    /**
     * 助记码
     */
    private String helpcode;

    /**
     * 图片url
     */
    private String picurl;

    /**
     * 条码
     */
    private String barcode;

    /**
     * 规格
     */
    private String spec;

    /**
     * 零售价格
     */
    private double saleprice;

    /**
     * 成本价格
     */
    private double cost;

    /**
     * 总价
     */
    private double totalprice;

    /**
     * 库存
     */
    private double stkqty;

    /**
     * 包装单位数量
     */
    private double packunitqty;

    /**
     * 零售单位
     */
    private String uname;

    /**
     * 包装单位
     */
    private String packunit;

    /**
     * 是否能上架
     */
    private short upsale;

    /**
     * 此单据是否有该商品的入库记录
     */
    private boolean isrecord;

    /**
     * 此单据该商品入库/出库零售数量
     */
    private double inputbulkqty;

    /**
     * 此单据该商品入库/出库包装数量
     */
    private int inputpackqty;

    /**
     * 此商品的类型
     */
    private int type;

    public short getUpsale() {
        return upsale;
    }

    public void setUpsale(short upsale) {
        this.upsale = upsale;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getMygoodsid() {
        return mygoodsid;
    }

    public void setMygoodsid(String mygoodsid) {
        this.mygoodsid = mygoodsid;
    }

    public String getHelpcode() {
        return helpcode;
    }

    public void setHelpcode(String helpcode) {
        this.helpcode = helpcode;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    /**
     * The sale price is the unit price edited on the stock-out path, while cost below is the one
     * edited on the stock-in path; both use the same form field.
     */
    public double getSaleprice() {
        return saleprice;
    }

    public void setSaleprice(double saleprice) {
        this.saleprice = saleprice;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    /**
     * Written back from the activity's amount label after the leading currency sign and any commas
     * are stripped, so it holds the last displayed amount rather than a value computed here.
     */
    public double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(double totalprice) {
        this.totalprice = totalprice;
    }

    public double getStkqty() {
        return stkqty;
    }

    public void setStkqty(double stkqty) {
        this.stkqty = stkqty;
    }

    public double getPackunitqty() {
        return packunitqty;
    }

    public void setPackunitqty(double packunitqty) {
        this.packunitqty = packunitqty;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getPackunit() {
        return packunit;
    }

    public void setPackunit(String packunit) {
        this.packunit = packunit;
    }

    /**
     * The accessor pair is isIsrecord/setRecord. ModifyInputNumActivity uses isIsrecord to decide
     * whether to show the row of quantities already entered.
     */
    public boolean isIsrecord() {
        return isrecord;
    }

    public void setRecord(boolean isrecord) {
        this.isrecord = isrecord;
    }

    /**
     * Retail-unit quantity already entered for this goods on the document. Each save in
     * ModifyInputNumActivity adds the new bulk entry to it rather than replacing it, e.g. 1.5 on
     * top of 2 gives 3.5.
     */
    public double getInputbulkqty() {
        return inputbulkqty;
    }

    public void setInputbulkqty(double inputbulkqty) {
        this.inputbulkqty = inputbulkqty;
    }

    /**
     * Whole packs already entered. Because it is an int, a pack entry must parse with
     * Integer.parseInt, and new entries are added on top of it.
     */
    public int getInputpackqty() {
        return inputpackqty;
    }

    public void setInputpackqty(int inputpackqty) {
        this.inputpackqty = inputpackqty;
    }

    /**
     * Returns a copy whose fields can be changed without touching the original, because every
     * field declared here is a primitive or an immutable String.
     */
    @Override
    public Object clone() {
        // Stays null, and null is returned, only if super.clone throws; the exception is printed
        // rather than rethrown.
        GoodsListGoodsBean result = null;
        try {
            // With Object.clone this is a shallow, field-by-field copy; String fields share the
            // same instances, which is harmless since Strings cannot change.
            result = (GoodsListGoodsBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return result;
    }
}
