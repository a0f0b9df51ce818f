/*
 * Request whose getUrl returns savemygoods, with fields for one goods item: names, picture, spec,
 * sale price, cost, brand and category ids, stock and pack quantities, pack unit, barcode and an
 * id string. Fields are all lower case while accessors use mixed case, so setUserName writes
 * username and getSalePrice reads saleprice.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

public class AddnewGoodsRequest extends BaseRequest {
    @Override
    public String getUrl() {
        return "savemygoods";
    }


    private String username;

   
    private String goodsname;

    
    private String picurl;

    private String spec;

    /**
     * saleprice and cost are independent doubles; nothing here checks that either is positive or
     * that one exceeds the other.
     */
    private double saleprice;

    private double cost;

    /**
     * Separate from username; each has its own accessor pair, getuName/setuName versus
     * getUserName/setUserName, and setting one leaves the other untouched.
     */
    private String uname;

    private int brandid;

    private int catid;

    public String getUserName() {
        return username;
    }

    public void setUserName(String userName) {
        this.username = userName;
    }

    public String getGoodsName() {
        return goodsname;
    }

    public void setGoodsName(String goodsName) {
        this.goodsname = goodsName;
    }

    public String getPicUrl() {
        return picurl;
    }

    public void setPicUrl(String picUrl) {
        this.picurl = picUrl;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public double getSalePrice() {
        return saleprice;
    }

    public void setSalePrice(double salePrice) {
        this.saleprice = salePrice;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getuName() {
        return uname;
    }

    public void setuName(String uName) {
        this.uname = uName;
    }

    public int getBrandId() {
        return brandid;
    }

    public void setBrandId(int brandId) {
        this.brandid = brandId;
    }

    public int getCatId() {
        return catid;
    }

    public void setCatId(int catId) {
        this.catid = catId;
    }

    public double getStkQty() {
        return stkqty;
    }

    public void setStkQty(double stkQty) {
        this.stkqty = stkQty;
    }

    public double getPackUnitQty() {
        return packunitqty;
    }

    public void setPackUnitQty(double packUnitQty) {
        this.packunitqty = packUnitQty;
    }

    public String getPackUnit() {
        return packunit;
    }

    public void setPackUnit(String packUnit) {
        this.packunit = packUnit;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getMyGoodsid() {
        return mygoodsid;
    }

    public void setMyGoodsid(String myGoodsid) {
        this.mygoodsid = myGoodsid;
    }

    /**
     * stkqty and packunitqty are doubles, so fractional stock such as 3.5 is accepted.
     */
    private double stkqty;

    private double packunitqty;

    private String packunit;

    private String barcode;

    /**
     * Held as a String, unlike the int brandid and catid, so its unset value is null rather than
     * 0.
     */
    private String mygoodsid;
    
    
}
