/*
 * Returns one page of the order list: page size, page number, total record and page counts, and a
 * list of OrderBean summaries, on top of the fields inherited from BaseNewResponse. OrderBean is a
 * non-static inner class, so each instance is bound to an enclosing TradeAreaOrderResponse and is
 * created from one, as in response.new OrderBean(). All values are stored as set; none is derived
 * from another.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.model.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.util.List;

/**
 * 交易区订单列表
 * 
 */

public class TradeAreaOrderResponse extends BaseNewResponse {

	private int pageSize;
	private int pageNum;
	/**
	 * Record total is a long while page size and page number are ints.
	 */
	private long totalRecord;
	/**
	 * The page count is stored, not computed: with totalRecord 45 and pageSize 20 nothing here
	 * yields 3, so the sender must keep the two consistent.
	 */
	private long totalPage;

	/**
	 * Order summaries for this page; null until setResult, and the getter returns the stored list
	 * itself.
	 */
	private List<OrderBean> result;

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPageNum() {
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public long getTotalRecord() {
		return totalRecord;
	}

	public void setTotalRecord(long totalRecord) {
		this.totalRecord = totalRecord;
	}

	public long getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(long totalPage) {
		this.totalPage = totalPage;
	}

	public List<OrderBean> getResult() {
		return result;
	}

	public void setResult(List<OrderBean> result) {
		this.result = result;
	}

	/**
	 * One order row with ids, names, date, status codes and five money sums. The sums are
	 * independent doubles, so any relation, such as paidsum plus waitconfirmsum against paysum,
	 * holds only if the sender fills them that way.
	 */
	public class OrderBean {
		private long orderno;
		/** 手机订单号 */
		private String sheetid;
		private double ordersum;

		private double discsum;

		private double paysum;
		private double waitconfirmsum;

		private double paidsum;

		/**
		 * Pay status is a short stored as given; the list request uses the same field name for its
		 * pay-status filter.
		 */
		private short paystatus;
		/** 订单日期 */
		private String orderdate;
		/**-2所有，-1交易关闭，0交易开始，1待入账，2待评价，3确认中，4待发货，5配送中，6交易完成*/
		private short status;

		/**
		 * Kind count is an int set by the sender; it is not derived from any list in this class.
		 */
		private int kindcount;

		private String providername;

		/**
		 * The online-pay flag and pay rules are stored as given; no accessor interprets them.
		 */
		private short onlinepay;
		private int payrules;
		private int mgid;
		private String mgname;

		/**
		 * Shares its name and int type with the providereid filter in the list request.
		 */
		private int providereid;

		public int getMgid() {
			return mgid;
		}

		public void setMgid(int mgid) {
			this.mgid = mgid;
		}

		public String getMgname() {
			return mgname;
		}

		public void setMgname(String mgname) {
			this.mgname = mgname;
		}

		public int getPayrules() {
			return payrules;
		}

		public void setPayrules(int payrules) {
			this.payrules = payrules;
		}

		public int getProvidereid() {
			return providereid;
		}

		public void setProvidereid(int providereid) {
			this.providereid = providereid;
		}

		public String getSheetid() {
			return sheetid;
		}

		public void setSheetid(String sheetid) {
			this.sheetid = sheetid;
		}

		public int getKindcount() {
			return kindcount;
		}

		public void setKindcount(int kindcount) {
			this.kindcount = kindcount;
		}

		public String getOrderdate() {
			return orderdate;
		}

		public void setOrderdate(String orderdate) {
			this.orderdate = orderdate;
		}

		public short getPaystatus() {
			return paystatus;
		}

		public void setPaystatus(short paystatus) {
			this.paystatus = paystatus;
		}

		public short getStatus() {
			return status;
		}

		public void setStatus(short status) {
			this.status = status;
		}

		public double getWaitconfirmsum() {
			return waitconfirmsum;
		}

		public void setWaitconfirmsum(double waitconfirmsum) {
			this.waitconfirmsum = waitconfirmsum;
		}

		public double getPaysum() {
			return paysum;
		}

		public void setPaysum(double paysum) {
			this.paysum = paysum;
		}

		public double getDiscsum() {
			return discsum;
		}

		public void setDiscsum(double discsum) {
			this.discsum = discsum;
		}

		public double getOrdersum() {
			return ordersum;
		}

		public void setOrdersum(double ordersum) {
			this.ordersum = ordersum;
		}

		public long getOrderno() {
			return orderno;
		}

		public void setOrderno(long orderno) {
			this.orderno = orderno;
		}

		public String getProvidername() {
			return providername;
		}

		public void setProvidername(String providername) {
			this.providername = providername;
		}

		public double getPaidsum() {
			return paidsum;
		}

		public void setPaidsum(double paidsum) {
			this.paidsum = paidsum;
		}

		public short getOnlinepay() {
			return onlinepay;
		}

		public void setOnlinepay(short onlinepay) {
			this.onlinepay = onlinepay;
		}
	}

}
