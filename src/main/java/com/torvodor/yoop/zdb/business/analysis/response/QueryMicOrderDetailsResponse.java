/*
 * Carries one order's details as order: sheet id, edit and delivery dates as Strings, pay, rebate
 * and send-charge amounts, status and pay status codes, vender, send type, contact data, notes and
 * a list of goods lines. MicOrderDetailsBean and its MicOrderDetailsGoodsBean lines are static
 * nested and Serializable, so they can be built on their own and serialized along with the
 * response. Every member is a plain field with a getter and setter, and no totals are recomputed
 * from the lines.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.io.Serializable;
import java.util.List;

public class QueryMicOrderDetailsResponse extends BaseResponse implements Serializable {
	
	private MicOrderDetailsBean order;

	public MicOrderDetailsBean getOrder() {
		return order;
	}

	public void setOrder(MicOrderDetailsBean order) {
		this.order = order;
	}
	
	public static class MicOrderDetailsBean implements Serializable{
		
		/**
		 * sheetId is a long; narrowing it to int would lose the high bits of values past
		 * Integer.MAX_VALUE.
		 */
		private long sheetId;
		/**
		 * editDate and deliveryDate are plain Strings, so their format is whatever the sender
		 * supplied and is not checked here.
		 */
		private String editDate;
		private String deliveryDate;
		private double payValue;
		/**
		 * goodsTypes is kept as sent and is not tied to items.size(); nothing keeps the two in
		 * step.
		 */
		private int goodsTypes;
		private double rebateValue;
		/**
		 * status, payStatus and sendType are raw int codes with no enum or validation; unset, each
		 * reads as 0.
		 */
		private int status;
		private int payStatus;
		private int venderId;//店铺ID
		private String venderName;//店名
		private int sendType;
		private String contact;
		private String phone;
		/**
		 * mobilePhone is held apart from phone; both are free Strings, and neither is checked or
		 * formatted.
		 */
		private String mobilePhone;
		private String address;
		private String postCode;
		/**
		 * sendCharge, payValue and rebateValue are doubles, so sums of them follow binary
		 * floating-point rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
		 */
		private double sendCharge;
		private String notes;
		/**
		 * items stays null until setItems is called, so readers must check for null as well as for
		 * an empty list.
		 */
		private List<MicOrderDetailsGoodsBean> items;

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

		public String getDeliveryDate() {
			return deliveryDate;
		}

		public void setDeliveryDate(String deliveryDate) {
			this.deliveryDate = deliveryDate;
		}

		public double getPayValue() {
			return payValue;
		}

		public void setPayValue(double payValue) {
			this.payValue = payValue;
		}

		public int getGoodsTypes() {
			return goodsTypes;
		}

		public void setGoodsTypes(int goodsTypes) {
			this.goodsTypes = goodsTypes;
		}

		public double getRebateValue() {
			return rebateValue;
		}

		public void setRebateValue(double rebateValue) {
			this.rebateValue = rebateValue;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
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

		public String getContact() {
			return contact;
		}

		public void setContact(String contact) {
			this.contact = contact;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public String getPostCode() {
			return postCode;
		}

		public void setPostCode(String postCode) {
			this.postCode = postCode;
		}

		public String getNotes() {
			return notes;
		}

		public void setNotes(String notes) {
			this.notes = notes;
		}

		public double getSendCharge() {
			return sendCharge;
		}

		public void setSendCharge(double sendCharge) {
			this.sendCharge = sendCharge;
		}

		public List<MicOrderDetailsGoodsBean> getItems() {
			return items;
		}

		public void setItems(List<MicOrderDetailsGoodsBean> items) {
			this.items = items;
		}

		/**
		 * Static nested line type, built without an enclosing instance; payValue, promPrice and
		 * rebateValue are doubles, while bulkQty, remainQty and buyLimitQty are ints.
		 */
		public static class MicOrderDetailsGoodsBean implements Serializable{
			private int goodsId;
			private String goodsName;
			private double payValue;
			private double promPrice;
			private String bulkSpec;
			private String bulkUnit;
			/**
			 * bulkQty, remainQty and buyLimitQty are primitive ints, so a 0 can mean either an
			 * explicit zero or a field that was never set.
			 */
			private int bulkQty;
			private double rebateValue;
			private int remainQty;
			private int buyLimitQty;
			private String picUrl;
			private int picVersion;
			/**
			 * refSheetId is a long like the parent sheetId, but nothing here checks that it
			 * matches it.
			 */
			private long refSheetId;

			public long getRefSheetId() {
				return refSheetId;
			}

			public void setRefSheetId(long refSheetId) {
				this.refSheetId = refSheetId;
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

			public double getPayValue() {
				return payValue;
			}

			public void setPayValue(double payValue) {
				this.payValue = payValue;
			}

			public double getPromPrice() {
				return promPrice;
			}

			public void setPromPrice(double promPrice) {
				this.promPrice = promPrice;
			}

			public String getBulkSpec() {
				return bulkSpec;
			}

			public void setBulkSpec(String bulkSpec) {
				this.bulkSpec = bulkSpec;
			}

			public String getBulkUnit() {
				return bulkUnit;
			}

			public void setBulkUnit(String bulkUnit) {
				this.bulkUnit = bulkUnit;
			}

			public int getBulkQty() {
				return bulkQty;
			}

			public void setBulkQty(int bulkQty) {
				this.bulkQty = bulkQty;
			}

			public double getRebateValue() {
				return rebateValue;
			}

			public void setRebateValue(double rebateValue) {
				this.rebateValue = rebateValue;
			}

			public int getRemainQty() {
				return remainQty;
			}

			public void setRemainQty(int remainQty) {
				this.remainQty = remainQty;
			}

			public int getBuyLimitQty() {
				return buyLimitQty;
			}

			public void setBuyLimitQty(int buyLimitQty) {
				this.buyLimitQty = buyLimitQty;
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
}
