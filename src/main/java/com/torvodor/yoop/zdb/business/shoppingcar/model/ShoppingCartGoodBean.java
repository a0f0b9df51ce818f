/*
 * Carries one cart line item: the cart record and goods identity, and the bulk and whole-pack
 * units with their normal and discounted prices. It also holds stock figures, the quantities
 * chosen in each unit, the attached promotion, and the purchase-limit texts with their remaining
 * amounts. Every method is a plain getter or setter with no validation, so quantities, prices and
 * limits are never checked against each other here. A rule such as not buying below minOrderQty
 * must be applied by whoever sets or reads these values. venderId ties the item to a vendor, but
 * nothing here enforces that link.
 */
package com.torvodor.yoop.zdb.business.shoppingcar.model;

import java.io.Serializable;

/**
 *购物车内商品信息对象
 */
public class ShoppingCartGoodBean implements Serializable {
    /**
     * 购物车记录ID
     */
    private long cartId;

    /**
     * 商品基本信息
     */
    private int goodsId;
    private String goodsName;
    private short goodsType;
    private int goodIndex;
    private String picUrl;
    private String picVersion;
    /**
     * 0:否
      1:是
       */
    private short salePack;//是否支持整装
    /**
     * Quantities and prices are doubles, so a quantity need not be a whole number; a bulk quantity
     * of 2.5 is stored as given.
     */
    private double minOrderQty;//最小销售数量
    private String spec;//包装规格
    private String bulkUnit;//散装单位
    private String packUnit;//整装单位
    private double bulkPrice;//散装价格
    private double packPrice;//整装价格
    private double preferBulkPrick;//散装优惠价格
    private double preferPackPrick;//整装优惠价格
    /**
     * Converts between the two units. With packUnitQty 12, a packQty of 2 plus a bulkQty of 3
     * comes to 2 * 12 + 3 = 27 bulk units. That sum is never computed in this class.
     */
    private double packUnitQty;//整装包含散装数量
    /**
     * Set independently of stockQty; this class does not relate the two or cap one by the other.
     */
    private double canSalaQty;//可销售数量
    private double stockQty;//库存

    /**
     * 商品销售信息
     */
    private ShoppingCartPromBean promBean;
    /**
     * These flags are shorts, not booleans, so the class does not restrict them to 0 and 1.
     * Callers compare against whatever codes the values were filled with.
     */
    private short isValid;//购物车中商品是否可用
    private short isSelect;//购物车中商品是否选中
    private short isProm;//购物车中商品是否满足促销
    /**
     * 整装购买数量
     */
    private double packQty;
    /**
     * 散装购买数量
     */
    private double bulkQty;
    /**
     * Holds the vendor's id. Nothing here checks it against the ShoppingCartVenderBean whose
     * goodBeans list contains this item.
     */
    private int venderId;


    /**
     * 当前规则显示：购买数量不能小于 qty
     */
    private String cusRuleDsp;
    /**
     * 当前规则显示：订单个数不能大于 qty
     */
    private String orderRuleDsp;
    /**
     * 当前规则显示：总个数不能大于 qty
     */
    private String totalRuleDsp;
    /**
     * 此时也还剩Qty的个数就达到上限了
     */
    private double orderLimit;
    /**
     * 用户在总数限制下还可以买多少个
     */
    private double leftTotalLimit;
    /**
     * 用户在个数限制下还可以买多少个
     */
    private double leftCusLimit;

    /**
     * Free text with no fixed format, kept apart from the three rule-display texts and the numeric
     * limits.
     */
    private String limitInfo;

    public long getCartId() {
        return cartId;
    }

    public void setCartId(long cartId) {
        this.cartId = cartId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodIndex() {
        return goodIndex;
    }

    public void setGoodIndex(int goodIndex) {
        this.goodIndex = goodIndex;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getMinOrderQty() {
        return minOrderQty;
    }

    public void setMinOrderQty(double minOrderQty) {
        this.minOrderQty = minOrderQty;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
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

    public double getBulkPrice() {
        return bulkPrice;
    }

    public void setBulkPrice(double bulkPrice) {
        this.bulkPrice = bulkPrice;
    }

    public double getPackPrice() {
        return packPrice;
    }

    public void setPackPrice(double packPrice) {
        this.packPrice = packPrice;
    }

    public double getPreferBulkPrick() {
        return preferBulkPrick;
    }

    public void setPreferBulkPrick(double preferBulkPrick) {
        this.preferBulkPrick = preferBulkPrick;
    }

    public double getPreferPackPrick() {
        return preferPackPrick;
    }

    public void setPreferPackPrick(double preferPackPrick) {
        this.preferPackPrick = preferPackPrick;
    }

    public double getPackUnitQty() {
        return packUnitQty;
    }

    public void setPackUnitQty(double packUnitQty) {
        this.packUnitQty = packUnitQty;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicVersion() {
        return picVersion;
    }

    public void setPicVersion(String picVersion) {
        this.picVersion = picVersion;
    }

    public short getSalePack() {
        return salePack;
    }

    public void setSalePack(short salePack) {
        this.salePack = salePack;
    }


    public short getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(short isSelect) {
        this.isSelect = isSelect;
    }

    public short getIsValid() {
        return isValid;
    }

    public void setIsValid(short isValid) {
        this.isValid = isValid;
    }

    public short getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(short goodsType) {
        this.goodsType = goodsType;
    }

    public double getPackQty() {
        return packQty;
    }

    public void setPackQty(double packQty) {
        this.packQty = packQty;
    }

    public double getBulkQty() {
        return bulkQty;
    }

    public void setBulkQty(double bulkQty) {
        this.bulkQty = bulkQty;
    }

    /**
     * ShoppingCartPromBean has its own cusRuleDsp, orderRuleDsp and totalRuleDsp. Each object
     * keeps a separate copy, and setting one never updates the other.
     */
    public String getCusRuleDsp() {
        return cusRuleDsp;
    }

    public void setCusRuleDsp(String cusRuleDsp) {
        this.cusRuleDsp = cusRuleDsp;
    }

    public String getOrderRuleDsp() {
        return orderRuleDsp;
    }

    public void setOrderRuleDsp(String orderRuleDsp) {
        this.orderRuleDsp = orderRuleDsp;
    }

    public String getTotalRuleDsp() {
        return totalRuleDsp;
    }

    public void setTotalRuleDsp(String totalRuleDsp) {
        this.totalRuleDsp = totalRuleDsp;
    }

    public short getIsProm() {
        return isProm;
    }

    public void setIsProm(short isProm) {
        this.isProm = isProm;
    }

    /**
     * Returns null until setPromBean is called, so callers must check before reading promotion
     * details.
     */
    public ShoppingCartPromBean getPromBean() {
        return promBean;
    }

    public void setPromBean(ShoppingCartPromBean promBean) {
        this.promBean = promBean;
    }

    public int getVenderId() {
        return venderId;
    }

    public void setVenderId(int venderId) {
        this.venderId = venderId;
    }

    /**
     * ShoppingCartPromBean has fields with the same name for the three remaining limits. Values
     * set here stay independent of those, so a caller copying limits must set both objects.
     */
    public double getLeftTotalLimit() {
        return leftTotalLimit;
    }

    public void setLeftTotalLimit(double leftTotalLimit) {
        this.leftTotalLimit = leftTotalLimit;
    }

    public double getLeftCusLimit() {
        return leftCusLimit;
    }

    public void setLeftCusLimit(double leftCusLimit) {
        this.leftCusLimit = leftCusLimit;
    }

    /**
     * Holds how many more units can be bought before the per-order limit is reached. No method of
     * this class decreases it when packQty or bulkQty change.
     */
    public double getOrderLimit() {
        return orderLimit;
    }

    public void setOrderLimit(double orderLimit) {
        this.orderLimit = orderLimit;
    }

    public double getStockQty() {
        return stockQty;
    }

    public void setStockQty(double stockQty) {
        this.stockQty = stockQty;
    }

    public double getCanSalaQty() {
        return canSalaQty;
    }

    public void setCanSalaQty(double canSalaQty) {
        this.canSalaQty = canSalaQty;
    }

    public String getLimitInfo() {
        return limitInfo;
    }

    public void setLimitInfo(String limitInfo) {
        this.limitInfo = limitInfo;
    }
}
