/*
 * Wraps a list of MicBillBean rows in BaseResponse, each holding a vender id and name, a payValue,
 * and a picture URL with its version number.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.util.List;

public class QueryMicBillResponse extends BaseResponse {

	private List<MicBillBean> rows;

	public List<MicBillBean> getRows() {
		return rows;
	}

	public void setRows(List<MicBillBean> rows) {
		this.rows = rows;
	}

	/**
	 * Non-static inner class, so each instance keeps a reference to an enclosing
	 * QueryMicBillResponse, and outside code must create it with response.new MicBillBean().
	 */
	public class MicBillBean {
		private int venderId;
		private String venderName;
		private double payValue;
		private String picUrl;
		private int picVersion;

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

		public double getPayValue() {
			return payValue;
		}

		public void setPayValue(double payValue) {
			this.payValue = payValue;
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
	}
}
