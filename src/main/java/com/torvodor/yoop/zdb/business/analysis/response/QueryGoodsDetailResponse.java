/*
 * Wraps one goods record in BaseNewResponse as result; BaseGoods is a static nested, Serializable
 * holder for barcode, name, prices, pack data, brand, category and stock fields. Accessor names
 * use mixed case while the fields are all lower case, so the bean property names come from the
 * accessors rather than from the fields.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.io.Serializable;

public class QueryGoodsDetailResponse extends BaseNewResponse implements Serializable {

	private BaseGoods result;

	public BaseGoods getResult() {
		return result;
	}

	public void setResult(BaseGoods result) {
		this.result = result;
	}

	/**
	 * Static nested, so it can be created without an enclosing response instance.
	 */
	public static class BaseGoods implements Serializable {

		private String barcode;
		private String goodsname;
		private double saleprice;
		private String picurl;
		private String mygoodsid;
		private String isize;
		private String icolor;
		private String uname;
		private String spec;
		private String packunit;
		private String helpcode;
		private double cost;
		private String brandname;
		private int brandid;
		private int catid;
		private String catname;
		/**
		 * upsale is a short, so its setter takes a short and int values need a cast; unset, it
		 * reads as 0.
		 */
		private short upsale;
		private String catlname;
		/**
		 * stkqty and packunitqty are doubles while minorderqty is an int, so stock and pack
		 * quantities can be fractional but the minimum order cannot.
		 */
		private double stkqty;
		private int minorderqty;
		private double packunitqty;
		private String packspec;
		private int goodsid;

		/**
		 * The property here is myGoodsid while the field is mygoodsid; the same split holds for
		 * catLName, stkQty, salePrice and the other mixed-case pairs, so renaming a field does not
		 * rename its property.
		 */
		public String getMyGoodsid() {
			return mygoodsid;
		}

		public void setMyGoodsid(String myGoodsid) {
			this.mygoodsid = myGoodsid;
		}

		public String getCatLName() {
			return catlname;
		}

		public void setCatLName(String catLName) {
			this.catlname = catLName;
		}

		public double getStkQty() {
			return stkqty;
		}

		public void setStkQty(double stkQty) {
			this.stkqty = stkQty;
		}

		public double getSalePrice() {
			return saleprice;
		}

		public void setSalePrice(double salePrice) {
			this.saleprice = salePrice;
		}

		public int getMinOrderQty() {
			return minorderqty;
		}

		public void setMinOrderQty(int minOrderQty) {
			this.minorderqty = minOrderQty;
		}

		public double getPackUnitQty() {
			return packunitqty;
		}

		public void setPackUnitQty(double packUnitQty) {
			this.packunitqty = packUnitQty;
		}

		public String getPackSpec() {
			return packspec;
		}

		public void setPackSpec(String packSpec) {
			this.packspec = packSpec;
		}

		/**
		 * getiSize, getiColor and getuName keep a lower-case letter after get, giving properties
		 * named iSize, iColor and uName.
		 */
		public String getiSize() {
			return isize;
		}

		public void setiSize(String iSize) {
			this.isize = iSize;
		}

		public String getiColor() {
			return icolor;
		}

		public void setiColor(String iColor) {
			this.icolor = iColor;
		}

		public String getuName() {
			return uname;
		}

		public void setuName(String uName) {
			this.uname = uName;
		}

		public String getHelpCode() {
			return helpcode;
		}

		public void setHelpCode(String helpCode) {
			this.helpcode = helpCode;
		}

		public String getPackUnit() {
			return packunit;
		}

		public void setPackUnit(String packUnit) {
			this.packunit = packUnit;
		}

		/**
		 * goodsid is an int while mygoodsid is a String, so the two ids are not interchangeable
		 * without conversion.
		 */
		public int getGoodsId() {
			return goodsid;
		}

		public void setGoodsId(int goodsId) {
			this.goodsid = goodsId;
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

		public double getCost() {
			return cost;
		}

		public void setCost(double cost) {
			this.cost = cost;
		}

		public String getBrandName() {
			return brandname;
		}

		public void setBrandName(String brandName) {
			this.brandname = brandName;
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

		public String getCatName() {
			return catname;
		}

		public void setCatName(String catName) {
			this.catname = catName;
		}

		public short getUpSale() {
			return upsale;
		}

		public void setUpSale(short upSale) {
			this.upsale = upSale;
		}
	}
}
