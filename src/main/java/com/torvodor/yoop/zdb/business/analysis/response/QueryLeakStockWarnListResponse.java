/*
 * Wraps a list of LeakStockItem rows in BaseNewResponse as result. Each row carries a goods id,
 * name, barcode, picture URL and uname, along with sales quantity, sales money, daily sales
 * quantity, stock quantity and an advised inbound quantity. The rows only hold values; no figure
 * is computed from the others here.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.io.Serializable;
import java.util.List;

public class QueryLeakStockWarnListResponse extends BaseNewResponse implements Serializable {
	private List<LeakStockItem> result;

	public List<LeakStockItem> getResult() {
		return result;
	}

	public void setResult(List<LeakStockItem> result) {
		this.result = result;
	}

	public static class LeakStockItem implements Serializable {
		private String picurl;
		private int goodsid;
		private String goodsname;
		private String barcode;
		private String uname;
		private double saleqty;
		/**
		 * salemoney is a String, unlike the double quantity fields beside it, so callers must
		 * parse it before any arithmetic.
		 */
		private String salemoney;
		private double saleqtyeachday;
		private double stkqty;
		/**
		 * adviseinqty is stored as received; nothing here derives it from saleqtyeachday or
		 * stkqty.
		 */
		private double adviseinqty;

		public String getPicUrl() {
			return picurl;
		}

		public void setPicUrl(String picUrl) {
			this.picurl = picUrl;
		}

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

		public String getBarcode() {
			return barcode;
		}

		public void setBarcode(String barcode) {
			this.barcode = barcode;
		}

		/**
		 * getUname keeps the field's lower-case n, unlike getuName in BaseGoods, so the property
		 * here is uname.
		 */
		public String getUname() {
			return uname;
		}

		public void setUname(String uname) {
			this.uname = uname;
		}

		public double getSaleQty() {
			return saleqty;
		}

		public void setSaleQty(double saleQty) {
			this.saleqty = saleQty;
		}

		public String getSaleMoney() {
			return salemoney;
		}

		public void setSaleMoney(String saleMoney) {
			this.salemoney = saleMoney;
		}

		public double getSaleQtyEachDay() {
			return saleqtyeachday;
		}

		public void setSaleQtyEachDay(double saleQtyEachDay) {
			this.saleqtyeachday = saleQtyEachDay;
		}

		public double getStkQty() {
			return stkqty;
		}

		public void setStkQty(double stkQty) {
			this.stkqty = stkQty;
		}

		public double getAdviseInQty() {
			return adviseinqty;
		}

		public void setAdviseInQty(double adviseInQty) {
			this.adviseinqty = adviseInQty;
		}
	}
}
