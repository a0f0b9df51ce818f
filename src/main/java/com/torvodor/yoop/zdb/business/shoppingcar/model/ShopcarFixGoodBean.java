/*
 * Holds one cart line: identity, name, spec, bulk and pack units with their prices and preferred
 * prices, pack size, picture data, four short status codes and three quantities. Each private
 * field has one getter and one setter that pass the value through unchanged.
 */
package com.torvodor.yoop.zdb.business.shoppingcar.model;

/**
 * Unlike ShopcarGoodBean, this class is not Serializable, so Java serialization of an instance
 * throws NotSerializableException. Its fields match ShopcarGoodBean's apart from the promotion and
 * limit ones, but the two classes share no supertype, so moving data between them means copying
 * field by field.
 */
public class ShopcarFixGoodBean {
	private long cartId;
	private int goodsId;
	private String goodsName;
	/**
	 * minOrderQty is a double here, so a minimum such as 0.5 can be stored; ChangeBuyGoodBean
	 * keeps it as an int.
	 */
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
	/**
	 * picVersion is a String here but an int in ChangeBuyGoodBean, so moving it between them needs
	 * a conversion.
	 */
	private String picVersion;
	/**
	 * salePack, isSelect, isValid and goodsType are short codes rather than booleans; the bean
	 * accepts any short value.
	 */
	private short salePack;
	private short isSelect;
	private short isValid;
	private short goodsType;

	/**
	 * Quantities start at 0.0, and nothing here checks them against minOrderQty or stockQty.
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

	public double getStockQty() {
		return stockQty;
	}

	public void setStockQty(double stockQty) {
		this.stockQty = stockQty;
	}

}
