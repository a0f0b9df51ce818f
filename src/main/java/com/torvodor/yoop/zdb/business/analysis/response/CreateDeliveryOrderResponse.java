/*
 * Response carrying a mobile phone number and a list of per-vendor delivery orders. Each
 * DeliverOrderDTO holds the amounts, delivery type, contact details and status codes for one order
 * sheet. The outer class only stores and returns the list; it does not check or total the items.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.util.List;

public class CreateDeliveryOrderResponse extends BaseResponse {
	
	private String mobilePhone;
	/**
	 * Stays null until setOrderItems is called; the getter returns the stored list itself, so
	 * every caller shares it.
	 */
	private List<DeliverOrderDTO> orderItems;

	/**
	 * Static nested, so instances are created without an enclosing response, one per order sheet.
	 */
	public static class DeliverOrderDTO{

		private long sheetId;//*订单编号
	    private int venderId;//*商家编号
		private String venderName;  //商家名称
	    private int goodsTypes;//*商品种类数量
	    /**
	     * The amounts are doubles, so sums of payValue, rebateValue and sendCharge can carry
	     * binary rounding error.
	     */
	    private double payValue;//*商品金额
	    private double rebateValue;//*返利金额，为正数
		private int sendType;	  //配送类型1:平台配送 2:商家配送 3:第三方配送 
		private double sendCharge;  //配送费
	    private String contact;//*收货联系人
	    private String phone;//*联系电话
	    private String address;//*收货地址
	    /**
	     * The default 0 matches none of the listed payStatus codes, so an unset field stays
	     * distinguishable.
	     */
	    private int payStatus;//支付状态， 1:未支付;2:已支付;3:货到付款
		/**
		 * The codes are not contiguous: 22 and 32 sit beside 1 to 3, so test exact values rather
		 * than ranges.
		 */
		private int status;	 //订单状态 :1、已提交2、已生效3、已完成22、已取消32、不生效
		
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
		public long getSheetId() {
			return sheetId;
		}
		public void setSheetId(long sheetId) {
			this.sheetId = sheetId;
		}
		public int getGoodsTypes() {
			return goodsTypes;
		}
		public void setGoodsTypes(int goodsTypes) {
			this.goodsTypes = goodsTypes;
		}
		public double getPayValue() {
			return payValue;
		}
		public void setPayValue(double payValue) {
			this.payValue = payValue;
		}
		public double getRebateValue() {
			return rebateValue;
		}
		public void setRebateValue(double rebateValue) {
			this.rebateValue = rebateValue;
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
	
		public int getStatus() {
			return status;
		}
		public void setStatus(int status) {
			this.status = status;
		}
	}




	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public List<DeliverOrderDTO> getOrderItems() {
		return orderItems;
	}

	public void setOrderItems(List<DeliverOrderDTO> orderItems) {
		this.orderItems = orderItems;
	}
}
