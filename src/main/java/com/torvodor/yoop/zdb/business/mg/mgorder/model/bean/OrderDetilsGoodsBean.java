/*
 * Holds one goods line of an order detail as a mutable, serializable value object. It carries
 * identity and category data, display text, unit and pack quantities, and regular, promotional and
 * actual prices, along with promotion links and gift data. Every accessor reads or writes one
 * field directly, with no checks and no derived values, so the class keeps no rule between fields;
 * any link such as price times quantity giving a total is kept by the code that fills it. Numeric
 * fields start at zero and String fields at null until set.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.model.bean;

import java.io.Serializable;

/**
 * 订单详情-商品信息
 *
 */

public class OrderDetilsGoodsBean implements Serializable {

    /**
     * Minimum order quantity is kept as a double, so fractional values pass through unchanged;
     * nothing here compares it with qty.
     */
    private double       minorderqty;

    /**
     * Picture value stored as given; null until setGoodspic is called.
     */
    private String goodspic;
    /**
     * Five int fields share one declaration, each with its own getter and setter, and all are 0
     * until set.
     */
    private int goodsid,isupsale,isbuy, ordertime,goodsordercount;

    private int objectid;

    /**
     * Named in camel case, so its accessor pair is getSalePack/setSalePack, unlike the
     * all-lowercase pairs around it.
     */
    private int salePack;

    /**
     * The promotional bulk and pack prices sit beside the real bulk and pack prices; no accessor
     * chooses between them, so callers pick which pair applies.
     */
    private double bulkpromprice;

    private double packpromprice;

    /**
     * Long order number, the same width as orderno in the cancel and detail requests, so values
     * copy across without a cast.
     */
    private long orderno;

    private double discsum;

    private String goodsname;

    /**
     * gift quantity and quantity are ints while the real bulk and pack quantities are doubles, so
     * a fractional real quantity cannot be copied into qty without an explicit cast that drops the
     * fraction.
     */
    private int giftqty,qty;

    private double cateidpath;

    private String spec;

    private double packunitqty;

    private long cateid;

    private String promtitle;

    private String helpcode;

    /**
     * Promotion id is 0 until set; the class does not check that it matches promtype or promtitle.
     */
    private long promid;

    /**
     * The total is stored, not computed: after setQty(3) with realbulkprice 2.5, getTotalmoney
     * still returns whatever was last set, not 7.5, so any change to qty or a price needs a
     * matching setTotalmoney.
     */
    private double totalmoney;

    private double realbulkprice;

    private double realpackqty;

    private String packunit;

    private String promtype;

    private double realbulkqty;

    private long brandid;

    private String notes;

    /**
     * Available quantity is a double, and nothing here limits qty or giftqty to it.
     */
    private double availableqty;

    /**
     * Gift flag is a short; the setter takes any short value, and the default is 0.
     */
    private short giftflag;

    private double realpackprice;

    private String ruledsp;

    /**
     * Price-visibility flag is a short stored as given; no accessor hides or alters prices based
     * on it.
     */
    private short isshowprice;

    private String barcode;

    private double setprice;

    private String bulkunit;

    /** 伴侣商品是否勾选 **/
    private short isselect;

    /**
     * Each getter returns its field and each setter overwrites it with no validation, so negative
     * or out-of-range values are kept as passed.
     */
    public int getIsbuy() {
        return isbuy;
    }

    public void setIsbuy(int isbuy) {
        this.isbuy = isbuy;
    }

    public int getIsupsale() {
        return isupsale;
    }

    public void setIsupsale(int isupsale) {
        this.isupsale = isupsale;
    }

    public int getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(int ordertime) {
        this.ordertime = ordertime;
    }

    public double getMinorderqty() {
        return minorderqty;
    }

    public void setMinorderqty(double minorderqty) {
        this.minorderqty = minorderqty;
    }

    /**
     * Returns 0 until setIsselect is called.
     */
    public short getIsselect() {
        return isselect;
    }

    public void setIsselect(short isselect) {
        this.isselect = isselect;
    }

    public short getIsshowprice() {
        return isshowprice;
    }

    public void setIsshowprice(short isshowprice) {
        this.isshowprice = isshowprice;
    }

    public int getSalePack() {
        return salePack;
    }

    public void setSalePack(int salePack) {
        this.salePack = salePack;
    }

    public double getBulkpromprice() {
        return bulkpromprice;
    }

    public void setBulkpromprice(double bulkpromprice) {
        this.bulkpromprice = bulkpromprice;
    }

    public double getPackpromprice() {
        return packpromprice;
    }

    public void setPackpromprice(double packpromprice) {
        this.packpromprice = packpromprice;
    }

    public int getObjectid() {
        return objectid;
    }

    public void setObjectid(int objectid) {
        this.objectid = objectid;
    }

    public long getOrderno() {
        return orderno;
    }

    public void setOrderno(long orderno) {
        this.orderno = orderno;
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

    /**
     * String setters store the reference passed in, null included, and getters hand back the same
     * reference.
     */
    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoodspic() {
        return goodspic;
    }

    public void setGoodspic(String goodspic) {
        this.goodspic = goodspic;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getHelpcode() {
        return helpcode;
    }

    public void setHelpcode(String helpcode) {
        this.helpcode = helpcode;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public long getCateid() {
        return cateid;
    }

    public void setCateid(long cateid) {
        this.cateid = cateid;
    }

    public double getCateidpath() {
        return cateidpath;
    }

    public void setCateidpath(double cateidpath) {
        this.cateidpath = cateidpath;
    }

    public long getBrandid() {
        return brandid;
    }

    public void setBrandid(long brandid) {
        this.brandid = brandid;
    }

    public double getRealbulkprice() {
        return realbulkprice;
    }

    public void setRealbulkprice(double realbulkprice) {
        this.realbulkprice = realbulkprice;
    }

    public double getRealpackprice() {
        return realpackprice;
    }

    public void setRealpackprice(double realpackprice) {
        this.realpackprice = realpackprice;
    }

    public double getRealpackqty() {
        return realpackqty;
    }

    public void setRealpackqty(double realpackqty) {
        this.realpackqty = realpackqty;
    }

    public double getRealbulkqty() {
        return realbulkqty;
    }

    public void setRealbulkqty(double realbulkqty) {
        this.realbulkqty = realbulkqty;
    }

    public double getPackunitqty() {
        return packunitqty;
    }

    public void setPackunitqty(double packunitqty) {
        this.packunitqty = packunitqty;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPackunit() {
        return packunit;
    }

    public void setPackunit(String packunit) {
        this.packunit = packunit;
    }

    public String getBulkunit() {
        return bulkunit;
    }

    public void setBulkunit(String bulkunit) {
        this.bulkunit = bulkunit;
    }

    /**
     * Returns the stored total as last set, independent of the current qty and price fields.
     */
    public double getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(double totalmoney) {
        this.totalmoney = totalmoney;
    }

    public long getPromid() {
        return promid;
    }

    public void setPromid(long promid) {
        this.promid = promid;
    }

    public String getPromtype() {
        return promtype;
    }

    public void setPromtype(String promtype) {
        this.promtype = promtype;
    }

    public String getPromtitle() {
        return promtitle;
    }

    public void setPromtitle(String promtitle) {
        this.promtitle = promtitle;
    }

    public String getRuledsp() {
        return ruledsp;
    }

    public void setRuledsp(String ruledsp) {
        this.ruledsp = ruledsp;
    }

    public double getSetprice() {
        return setprice;
    }

    public void setSetprice(double setprice) {
        this.setprice = setprice;
    }

    public double getDiscsum() {
        return discsum;
    }

    public void setDiscsum(double discsum) {
        this.discsum = discsum;
    }

    public short getGiftflag() {
        return giftflag;
    }

    public void setGiftflag(short giftflag) {
        this.giftflag = giftflag;
    }

    public int getGiftqty() {
        return giftqty;
    }

    public void setGiftqty(int giftqty) {
        this.giftqty = giftqty;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public double getAvailableqty() {
        return availableqty;
    }

    public void setAvailableqty(double availableqty) {
        this.availableqty = availableqty;
    }

    public int getGoodsordercount() {
        return goodsordercount;
    }

    public void setGoodsordercount(int goodsordercount) {
        this.goodsordercount = goodsordercount;
    }
}
