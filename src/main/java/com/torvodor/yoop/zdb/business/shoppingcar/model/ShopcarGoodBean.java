/*
 * Holds one cart line that can take part in a promotion. It has the same goods, unit, price,
 * picture, status and quantity fields as ShopcarFixGoodBean, plus an isProm code, three rule
 * description strings and three limit amounts. Every accessor stores or returns its field
 * unchanged, and nothing checks quantities against the limits or the minimum order quantity.
 * ShopcarPromInfoBean holds a list of these in goodsInfos, which is how a promotion carries the
 * goods it covers.
 */
package com.torvodor.yoop.zdb.business.shoppingcar.model;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so instances serialize without custom code; this must
 * stay true for a ShopcarPromInfoBean holding these goods to serialize.
 */
public class ShopcarGoodBean implements Serializable {
	private long cartId;
	private int goodsId;
	private String goodsName;
	private double minOrderQty;
	private String spec;
	private String bulkUnit;
	private String packUnit;
	private double bulkPrice;
	private double packPrice;
	private double preferBulkPrick;
	private double preferPackPrick;
	private double packUnitQty;
	private String picUrl;
	private String picVersion;
	private short salePack;
	private short isSelect;
	private short isValid;
	private short goodsType;
	/**
	 * isProm is a short code, not a boolean, and the bean accepts any short value.
	 */
	private short isProm;
	
	/**
	 * These accessors use fields declared at the end of the class; Java lets an instance field be
	 * used anywhere in its class, so declaration order does not matter.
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

	public short getIsProm() {
		return isProm;
	}

	public void setIsProm(short isProm) {
		this.isProm = isProm;
	}

	/**
	 * Quantities are doubles and start at 0.0 until set.
	 */
	private double packQty;

	private double bulkQty;

	private double stockQty;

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
	 * Rule descriptions and limit amounts are stored independently: setting a limit does not
	 * update its description text, nor the reverse.
	 */
	public String getTotalRuleDsp() {
		return totalRuleDsp;
	}

	public void setTotalRuleDsp(String totalRuleDsp) {
		this.totalRuleDsp = totalRuleDsp;
	}

	/**
	 * leftTotalLimit and leftCusLimit are stored as given; no method here lowers them when
	 * quantities change.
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

	/**
	 * ShopcarPromInfoBean declares the same six names, but the two objects keep separate copies,
	 * so a value set on one does not appear on the other.
	 */
	private String cusRuleDsp;
	private String orderRuleDsp;
	private String totalRuleDsp;
	private double leftTotalLimit;
	private double leftCusLimit;
	private double orderLimit;
}
