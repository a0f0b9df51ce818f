/*
 * Holds one goods entry tied to a rule, with identity, picture, packaging, price, quantity and
 * limit fields. Each private field has one getter and one setter that return and store the value
 * unchanged, with no validation, rounding or derived values.
 */
package com.torvodor.yoop.zdb.business.shoppingcar.model;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a primitive or a String, so Java serialization
 * writes the whole instance without custom code.
 */
public class ChangeBuyGoodBean implements Serializable {
	/**
	 * Both ids are long here, while ShopcarGoodBean and ShopcarFixGoodBean keep goodsId as an int,
	 * so copying goodsId into those beans needs a narrowing cast.
	 */
	private long ruleId;
	private long goodsId;
	private String goodsName;
	private short goodsStatus;
	private String picUrl;
	private int picVersion;
	/**
	 * An int barcode holds at most 2,147,483,647, so codes longer than ten digits do not fit.
	 */
	private int barcode;
	private String spec;
	private String uName;
	private String packUnit;
	private String packSpec;
	/**
	 * Prices, quantities and limits are doubles, so sums carry binary rounding error; for example,
	 * 0.1 + 0.2 gives 0.30000000000000004. Round before showing or comparing amounts.
	 */
	private double packPrice;
	private double bulkPrice;
	private double packUnitQty;
	private double cost;
	/**
	 * minOrderQty and saleQty are whole numbers here, whereas the cart beans keep minOrderQty as a
	 * double.
	 */
	private int minOrderQty;
	private int saleQty;
	private String ruleDsp;
	/**
	 * Each of the three limit amounts is paired with the short unit code beside it; the bean
	 * stores both as given and never converts one unit to another.
	 */
	private double totalLimit;
	private short totalLimitUnit;
	private double customerLimit;
	private short customerLimitUnit;
	private double sheetLimit;
	private short sheetLimitUnit;
	/**
	 * Nothing here subtracts limitUsed from a limit, so any remaining amount has to be worked out
	 * by the caller.
	 */
	private double limitUsed;
	private double bulkBuyPrice;
	private double packBuyPrice;

	public long getRuleId() {
		return ruleId;
	}

	public void setRuleId(long ruleId) {
		this.ruleId = ruleId;
	}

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

	public short getGoodsStatus() {
		return goodsStatus;
	}

	public void setGoodsStatus(short goodsStatus) {
		this.goodsStatus = goodsStatus;
	}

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

	public int getBarcode() {
		return barcode;
	}

	public void setBarcode(int barcode) {
		this.barcode = barcode;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	/**
	 * The getuName/setuName spelling matches the JavaBeans rule for a property whose second letter
	 * is upper-case, so introspection reports the property as uName.
	 */
	public String getuName() {
		return uName;
	}

	public void setuName(String uName) {
		this.uName = uName;
	}

	public String getPackUnit() {
		return packUnit;
	}

	public void setPackUnit(String packUnit) {
		this.packUnit = packUnit;
	}

	public String getPackSpec() {
		return packSpec;
	}

	public void setPackSpec(String packSpec) {
		this.packSpec = packSpec;
	}

	public double getPackPrice() {
		return packPrice;
	}

	public void setPackPrice(double packPrice) {
		this.packPrice = packPrice;
	}

	public double getBulkPrice() {
		return bulkPrice;
	}

	public void setBulkPrice(double bulkPrice) {
		this.bulkPrice = bulkPrice;
	}

	public double getPackUnitQty() {
		return packUnitQty;
	}

	public void setPackUnitQty(double packUnitQty) {
		this.packUnitQty = packUnitQty;
	}

	public double getCost() {
		return cost;
	}

	public void setCost(double cost) {
		this.cost = cost;
	}

	public int getMinOrderQty() {
		return minOrderQty;
	}

	public void setMinOrderQty(int minOrderQty) {
		this.minOrderQty = minOrderQty;
	}

	public int getSaleQty() {
		return saleQty;
	}

	public void setSaleQty(int saleQty) {
		this.saleQty = saleQty;
	}

	public String getRuleDsp() {
		return ruleDsp;
	}

	public void setRuleDsp(String ruleDsp) {
		this.ruleDsp = ruleDsp;
	}

	public double getBulkBuyPrice() {
		return bulkBuyPrice;
	}

	public void setBulkBuyPrice(double bulkBuyPrice) {
		this.bulkBuyPrice = bulkBuyPrice;
	}

	public double getPackBuyPrice() {
		return packBuyPrice;
	}

	public void setPackBuyPrice(double packBuyPrice) {
		this.packBuyPrice = packBuyPrice;
	}

	public double getTotalLimit() {
		return totalLimit;
	}

	public void setTotalLimit(double totalLimit) {
		this.totalLimit = totalLimit;
	}

	public short getTotalLimitUnit() {
		return totalLimitUnit;
	}

	public void setTotalLimitUnit(short totalLimitUnit) {
		this.totalLimitUnit = totalLimitUnit;
	}

	public double getCustomerLimit() {
		return customerLimit;
	}

	public void setCustomerLimit(double customerLimit) {
		this.customerLimit = customerLimit;
	}

	public short getCustomerLimitUnit() {
		return customerLimitUnit;
	}

	public void setCustomerLimitUnit(short customerLimitUnit) {
		this.customerLimitUnit = customerLimitUnit;
	}

	public double getSheetLimit() {
		return sheetLimit;
	}

	public void setSheetLimit(double sheetLimit) {
		this.sheetLimit = sheetLimit;
	}

	public short getSheetLimitUnit() {
		return sheetLimitUnit;
	}

	public void setSheetLimitUnit(short sheetLimitUnit) {
		this.sheetLimitUnit = sheetLimitUnit;
	}

	public double getLimitUsed() {
		return limitUsed;
	}

	public void setLimitUsed(double limitUsed) {
		this.limitUsed = limitUsed;
	}

}
