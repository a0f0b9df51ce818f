/*
 * Holds the data for a goods record: names, ids, picture, barcode, spec, prices, packing and stock
 * quantity. It returns "modifymygoods" from getUrl. Every field is private and lowercase and is
 * reached through camel-case accessors.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

public class SaveGoodsRequest extends BaseRequest {
    /**
     * The field names are lowercase while the accessor names are camel case. Renaming a field
     * changes the name seen by anything that reads fields directly, even though the accessors stay
     * the same.
     */
    private String username;
    private String goodsname;
    /**
     * goodsid is an int while mygoodsid is a String. The two are set through separate accessors
     * and are not linked.
     */
    private int goodsid;
    private String picurl;
    private String barcode;
    private String spec;
    /**
     * The prices and quantities are primitive doubles, so an unset value reads as 0.0 rather than
     * null.
     */
    private double saleprice;
    private double cost;
    /**
     * uname is separate from username and is reached through getuName and setuName, which keep the
     * lowercase u.
     */
    private String uname;
    private String mygoodsid;
    private int brandid;
    private int catid;
    /**
     * packunitqty is a double, paired with the packunit string that names its unit.
     */
    private double packunitqty;
    private String packunit;
    private double stkqty;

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

    public String getMyGoodsid() {
        return mygoodsid;
    }

    public void setMyGoodsid(String myGoodsid) {
        this.mygoodsid = myGoodsid;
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

    public double getPackUnitQty() {
        return packunitqty;
    }

    public void setPackUnitQty(double packUnitQty) {
        this.packunitqty = packUnitQty;
    }

    public int getGoodsId() {
        return goodsid;
    }

    public void setGoodsId(int goodsId) {
        this.goodsid = goodsId;
    }

    public String getPackUnit() {
        return packunit;
    }

    public void setPackUnit(String packUnit) {
        this.packunit = packUnit;
    }

    public double getStkQty() {
        return stkqty;
    }

    public void setStkQty(double stkQty) {
        this.stkqty = stkQty;
    }

    @Override
    public String getUrl() {
        // Returns the same constant for every instance, whichever fields are filled.
        return "modifymygoods";
    }

}
