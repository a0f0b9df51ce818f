/*
 * Describes one gift item of a promotion as plain fields with accessors. MGPromsDetilsGiftAdapter
 * reads its name, quantity, unit name, both stock values and goods id to build each row and link
 * it to the goods detail screen. No field is checked or derived, so numbers left unset read as
 * zero and strings read as null.
 */
package com.torvodor.yoop.zdb.business.mg.mgproms.bean;

public class PromsGiftGoodBean {
	private long goodsId;//商品ID
	private String goodsName;//商品名称
	private short goodsStatus;//商品状态
	private double qty;//商品数量
	/**
	 * unit and unitName are separate strings, and the gift row shows unitName after the quantity,
	 * not unit.
	 */
	private String unit;//计量单位
	private String unitName;
	private String picurl;//商品图片
	/**
	 * The adapter adds the pack and bulk stock values and treats a sum of exactly zero as given
	 * out; for example, 0 and 0 shows the red suffix, while 0 and 1 does not.
	 */
	private double stockPackQty;//可用库存
	private double stockBulkQty;//可用库存散量
	private short isSelect;//是否选中
	private String barcode;//条形码
	private String packunit;//包装单位
	private String spec;//规格
	private String packspec;//包装规格
	private double packunitqty;//包装数量
	private double packprice;//包装价格
	private double bulkprice;
	private short saletype;
	private String brandname;
	private String catename;
	/**
	 * uname, bulkprice, saletype, brandname and catename have no comment and are stored exactly as
	 * given.
	 */
	private String uname;

	public long getGoodsId() {
		return goodsId;
	}

	/**
	 * The id is read back as a long, and the adapter sends it to the detail screen under the key
	 * goodsid.
	 */
	public void setGoodsId(short goodsId) {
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

	public double getQty() {
		return qty;
	}

	public void setQty(double qty) {
		this.qty = qty;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getPicurl() {
		return picurl;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	public double getStockPackQty() {
		return stockPackQty;
	}

	public void setStockPackQty(double stockPackQty) {
		this.stockPackQty = stockPackQty;
	}

	public double getStockBulkQty() {
		return stockBulkQty;
	}

	public void setStockBulkQty(double stockBulkQty) {
		this.stockBulkQty = stockBulkQty;
	}

	public short getIsSelect() {
		return isSelect;
	}

	public void setIsSelect(short isSelect) {
		this.isSelect = isSelect;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public String getPackunit() {
		return packunit;
	}

	public void setPackunit(String packunit) {
		this.packunit = packunit;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getPackspec() {
		return packspec;
	}

	public void setPackspec(String packspec) {
		this.packspec = packspec;
	}

	public double getPackunitqty() {
		return packunitqty;
	}

	public void setPackunitqty(double packunitqty) {
		this.packunitqty = packunitqty;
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

	public short getSaletype() {
		return saletype;
	}

	public void setSaletype(short saletype) {
		this.saletype = saletype;
	}

	public String getBrandname() {
		return brandname;
	}

	public void setBrandname(String brandname) {
		this.brandname = brandname;
	}

	public String getCatename() {
		return catename;
	}

	public void setCatename(String catename) {
		this.catename = catename;
	}
}
