/*
 * Wraps a list of MicOrderListBean summary rows in BaseResponse. Each row carries the sheet id,
 * edit date, pay value, status codes, vender, send type and charge, notes, mobile phone and a list
 * of PicBean picture entries. Unlike the detail bean in QueryMicOrderDetailsResponse, the rows
 * hold only pictures, not goods lines.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.util.List;

public class QueryMicOrderListResponse extends BaseResponse {

	private List<MicOrderListBean> rows;

	public List<MicOrderListBean> getRows() {
		return rows;
	}

	public void setRows(List<MicOrderListBean> rows) {
		this.rows = rows;
	}

	/**
	 * Static nested, so rows can be created without an enclosing response.
	 */
	public static class MicOrderListBean {
		private long sheetId;
		private String editDate;
		private double payValue;
		private int status;
		private int payStatus;
		private int venderId;//店铺ID
		private String venderName;//店名
		private int sendType;
		private double sendCharge;
		private String notes;
		private String mobilePhone;

		public String getMobilePhone() {
			return mobilePhone;
		}

		public void setMobilePhone(String mobilePhone) {
			this.mobilePhone = mobilePhone;
		}

		public long getSheetId() {
			return sheetId;
		}

		public void setSheetId(long sheetId) {
			this.sheetId = sheetId;
		}

		public String getEditDate() {
			return editDate;
		}

		public void setEditDate(String editDate) {
			this.editDate = editDate;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public double getPayValue() {
			return payValue;
		}

		public void setPayValue(double payValue) {
			this.payValue = payValue;
		}

		public int getPayStatus() {
			return payStatus;
		}

		public void setPayStatus(int payStatus) {
			this.payStatus = payStatus;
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

		public int getSendType() {
			return sendType;
		}

		public void setSendType(int sendType) {
			this.sendType = sendType;
		}

		public double getSendCharge() {
			return sendCharge;
		}

		public void setSendCharge(double sendCharge) {
			this.sendCharge = sendCharge;
		}

		public String getNotes() {
			return notes;
		}

		public void setNotes(String notes) {
			this.notes = notes;
		}

		/**
		 * Declared below the accessors, yet an ordinary instance field like the rest; it stays
		 * null until setItems runs.
		 */
		private List<PicBean> items;

		public List<PicBean> getItems() {
			return items;
		}

		public void setItems(List<PicBean> items) {
			this.items = items;
		}
		/**
		 * Unlike its static enclosing class, PicBean is a non-static inner class, so every
		 * instance needs a MicOrderListBean, and outside code must write row.new PicBean().
		 */
		public class PicBean{
			private String picUrl;
			private int picVersion;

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
}
