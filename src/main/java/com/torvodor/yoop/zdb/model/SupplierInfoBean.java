/*
 * Bean for a supplier's goods item, with the same fields and accessors as GuessYouLikeBean: goods
 * and vendor ids and names, spec, minimum order quantity, pack and bulk prices with their units,
 * two flags, sale pack and picture URL, each with a getter and setter.
 */
package com.torvodor.yoop.zdb.model;

public class SupplierInfoBean {
	private int goodsId;
	private String goodsName;
	private int venderId;
	private String venderName;
	private String spec;
	private int minOrderQty;
	private double packPrice;
	private String packUnit;
	private double bulkPrice;
	private String bulkUnit;
	private boolean isco;
	private boolean isprom;
	private int salePack;
	private String picUrl;
	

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

	public int getVenderId() {
		return venderId;
	}

	public void setVenderId(int venderId) {
		this.venderId = venderId;
	}

	public String getVenderName() {
		return venderName;
	}

	public void setVenderName(String venderName) {
		this.venderName = venderName;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}
	



	public int getMinOrderQty() {
		return minOrderQty;
	}

	public void setMinOrderQty(int minOrderQty) {
		this.minOrderQty = minOrderQty;
	}

	public double getPackPrice() {
		return packPrice;
	}

	public void setPackPrice(double packPrice) {
		this.packPrice = packPrice;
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

	public String getBulkUnit() {
		return bulkUnit;
	}

	public void setBulkUnit(String bulkUnit) {
		this.bulkUnit = bulkUnit;
	}

	/**
	 * This getter is named isco(), not isIsco, so JavaBeans introspection treats it as a property
	 * named co, separate from the isco property set by setIsco.
	 */
	public boolean isco() {
		return isco;
	}

	public void setIsco(boolean isco) {
		this.isco = isco;
	}

	/**
	 * Same naming pattern: isprom() maps to a property named prom under JavaBeans rules, while
	 * setIsprom maps to isprom, so tools that pair getters with setters by name keep the two
	 * apart.
	 */
	public boolean isprom() {
		return isprom;
	}

	public void setIsprom(boolean isprom) {
		this.isprom = isprom;
	}

	public int getSalePack() {
		return salePack;
	}

	public void setSalePack(int salePack) {
		this.salePack = salePack;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	
}
