/*
 * Carries a delivery report as a single item: overall and monthly subsidy totals, order and
 * visitor counts, and a list of per-month subsidy entries. The bean types only hold the values
 * given to their setters and compute nothing.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.util.List;

public class QueryDeliveryReportResponse extends BaseResponse {

	private DeliveryReportBean item;

	public DeliveryReportBean getItem() {
		return item;
	}

	public void setItem(DeliveryReportBean item) {
		this.item = item;
	}

	/**
	 * Non-static inner class, so every instance is tied to an enclosing
	 * QueryDeliveryReportResponse, and code outside must create it with outer.new
	 * DeliveryReportBean().
	 */
	public class DeliveryReportBean {
		private double subsidy;
		private double subsidyMonth;
		private int orderNum;
		private int visitorNum;
		private List<MouthReportBean> items;

		public double getSubsidy() {
			return subsidy;
		}

		public void setSubsidy(double subsidy) {
			this.subsidy = subsidy;
		}

		public double getSubsidyMonth() {
			return subsidyMonth;
		}

		public void setSubsidyMonth(double subsidyMonth) {
			this.subsidyMonth = subsidyMonth;
		}

		public int getOrderNum() {
			return orderNum;
		}

		public void setOrderNum(int orderNum) {
			this.orderNum = orderNum;
		}

		public int getVisitorNum() {
			return visitorNum;
		}

		public void setVisitorNum(int visitorNum) {
			this.visitorNum = visitorNum;
		}

		public List<MouthReportBean> getItems() {
			return items;
		}

		public void setItems(List<MouthReportBean> items) {
			this.items = items;
		}

		/**
		 * Also non-static, so it needs an enclosing DeliveryReportBean; mouth is held as a plain
		 * String, not a parsed date.
		 */
		public class MouthReportBean {
			private String mouth;
			private double subsidy;

			public String getMouth() {
				return mouth;
			}

			public void setMouth(String mouth) {
				this.mouth = mouth;
			}

			public double getSubsidy() {
				return subsidy;
			}

			public void setSubsidy(double subsidy) {
				this.subsidy = subsidy;
			}

		}
	}
}
