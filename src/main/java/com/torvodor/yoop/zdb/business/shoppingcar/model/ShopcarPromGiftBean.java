/*
 * Holds one gift goods entry: id, name, a quantity with its unit code and unit name, remaining and
 * per-order limit amounts, stock, pack size, a per quantity and a pack unit. It is not
 * Serializable, and each field has one getter and setter that pass the value through unchanged.
 */
package com.torvodor.yoop.zdb.business.shoppingcar.model;

public class ShopcarPromGiftBean {
	private long goodsId;
	private String goodsName;
	/**
	 * qty sits beside both a numeric unit code and a unitName string; the bean keeps them as given
	 * and never checks that they agree.
	 */
	private double qty;
	private short unit;
	private String unitName;
	private double leftTotalLimit;
	private double leftCusLimit;
	private double orderLimit;
	public long getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(long goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public double getQty() {
		return qty;
	}

	public void setQty(double qty) {
		this.qty = qty;
	}

	public short getUnit() {
		return unit;
	}

	public void setUnit(short unit) {
		this.unit = unit;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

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
	private double stockQty;

	public double getPackUnitQty() {
		return packUnitQty;
	}

	public void setPackUnitQty(double packUnitQty) {
		this.packUnitQty = packUnitQty;
	}

	public double getPerQty() {
		return perQty;
	}

	public void setPerQty(double perQty) {
		this.perQty = perQty;
	}
	/**
	 * packUnitQty and perQty default to 0.0, so dividing by them before they are set gives
	 * Infinity or NaN.
	 */
	private double packUnitQty;
	private double perQty;
	private String packUnit;
	public String getPackUnit() {
		return packUnit;
	}

	public void setPackUnit(String packUnit) {
		this.packUnit = packUnit;
	}
}
