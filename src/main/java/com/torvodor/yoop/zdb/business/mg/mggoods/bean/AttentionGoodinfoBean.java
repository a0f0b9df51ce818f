/*
 * Holds one followed goods entry as plain state: vender id and name, goods id, name and picture,
 * pack and bulk units with their prices, stock in each unit, three flags, and an optional nested
 * AttentionProminfoBean. There is no logic. Each getter returns its field and each setter
 * overwrites it, so a value stays at the Java default (0, 0.0, false or null) until it is set.
 * Lists of these beans are grouped per mall in MgattentionGoodsResponse.AttrntionGoodsBean.items.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.bean;

public class AttentionGoodinfoBean {

    private int venderid;
    private String vendername;
    /**
     * This is an int here, but GoodsInfoBean.goodsid is a long. Copying across needs a narrowing
     * cast, and ids above 2147483647 would wrap.
     */
    private int goodsid;
    private String goodsname;
    private String picurl;
    private int picversion;
    private String spec;
    private String packunit;
    private String bulkunit;
    private double packprice;
    private double bulkprice;
    /**
     * This is an int here, while GoodsInfoBean.minorderqty is a double. A cast from there
     * truncates, so 2.5 becomes 2.
     */
    private int minorderqty;
    /**
     * These three are booleans here, whereas GoodsInfoBean.isselect is an int code, so a
     * conversion has to map that code to true or false.
     */
    private boolean isselect;
    private boolean isco;
    private boolean isprom;
    private int salepack;
    private int showprice;
    /**
     * This is a double, so a fractional pack-to-bulk ratio can be held, matching
     * GoodsInfoBean.packunitqty.
     */
    private double packunitqty;
    private int status;
    /**
     * Stock is split by unit, with an int count of packs and a double quantity of bulk units.
     */
    private int stockpackqty;
    private double stockbulkqty;
    private int rpactmark;
    /**
     * This stays null until set, so callers reading promotion prices or dates must check it first.
     */
    private AttentionProminfoBean prominfo;

    public int getVenderid() {
        return venderid;
    }

    public void setVenderid(int venderid) {
        this.venderid = venderid;
    }

    public String getVendername() {
        return vendername;
    }

    public void setVendername(String vendername) {
        this.vendername = vendername;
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

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public int getPicversion() {
        return picversion;
    }

    public void setPicversion(int picversion) {
        this.picversion = picversion;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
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

    public double getPackprice() {
        return packprice;
    }

    public void setPackprice(double packprice) {
        this.packprice = packprice;
    }

    public double getBulkprice() {
        return bulkprice;
    }

    public void setBulkprice(double bulkprice) {
        this.bulkprice = bulkprice;
    }

    public int getMinorderqty() {
        return minorderqty;
    }

    public void setMinorderqty(int minorderqty) {
        this.minorderqty = minorderqty;
    }

    /**
     * The boolean getters are named after the field itself (isselect(), isco(), isprom()) with no
     * get or is prefix added, so code that finds accessors by name must use these exact names.
     */
    public boolean isselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public boolean isco() {
        return isco;
    }

    public void setIsco(boolean isco) {
        this.isco = isco;
    }

    public boolean isprom() {
        return isprom;
    }

    public void setIsprom(boolean isprom) {
        this.isprom = isprom;
    }

    public int getSalepack() {
        return salepack;
    }

    public void setSalepack(int salepack) {
        this.salepack = salepack;
    }

    public int getShowprice() {
        return showprice;
    }

    public void setShowprice(int showprice) {
        this.showprice = showprice;
    }

    public double getPackunitqty() {
        return packunitqty;
    }

    public void setPackunitqty(double packunitqty) {
        this.packunitqty = packunitqty;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStockpackqty() {
        return stockpackqty;
    }

    public void setStockpackqty(int stockpackqty) {
        this.stockpackqty = stockpackqty;
    }

    public double getStockbulkqty() {
        return stockbulkqty;
    }

    public void setStockbulkqty(double stockbulkqty) {
        this.stockbulkqty = stockbulkqty;
    }

    public int getRpactmark() {
        return rpactmark;
    }

    public void setRpactmark(int rpactmark) {
        this.rpactmark = rpactmark;
    }

    public AttentionProminfoBean getProminfo() {
        return prominfo;
    }

    public void setProminfo(AttentionProminfoBean prominfo) {
        this.prominfo = prominfo;
    }
}
