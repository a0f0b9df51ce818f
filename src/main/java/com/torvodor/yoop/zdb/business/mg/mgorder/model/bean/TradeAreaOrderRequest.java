/*
 * Holds the filter and paging values for an order list query. Several fields start at non-zero
 * defaults, so a fresh instance already asks for all statuses and all pay states according to the
 * field comments, rather than for code 0. Accessors store values as given without range checks.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.model.bean;

/**
 * 交易区订单列表
 * 
 */

public class TradeAreaOrderRequest {

	/**
	 * Starts at -1 rather than 0, so a request whose id is never set can be told apart from one
	 * set to 0.
	 */
	private int mgId = -1;
	/**
	 * Total record count is carried in the request too; nothing in this class fills or reads it.
	 */
	private long totalRecord;
	/**
	 * Page number and page size default to 0, and no check keeps them positive.
	 */
	private int pageNum;
	private int pageSize;

	/** 搜索关键字 */
	private String searchword = "";
	/** 批发商选择值 :可能是店代码,可能是渠道 */
	private int providereid = -1;

	/** 订单状态:-2所有，-1交易关闭，0交易开始，1待入账，2待评价，3确认中，4待发货，5配送中，6交易完成 */
	private short status = -2;

	/** 订单支付状态：-1,所有，0未支付，1部分支付，2全部支付 */
	private short paystatus = -1;

	/**
	 * Order number defaults to 0; the date strings declared after it take any text, with no format
	 * or ordering check between begindate and enddate.
	 */
	private long orderno;
	/** 订单日期 */
	private String begindate;
	/** 订单日期 */
	private String enddate;
	/** 订单日期选择标志：1月，2星期*/
	private short datetype;

	public int getMgId() {
		return mgId;
	}

	public void setMgId(int mgId) {
		this.mgId = mgId;
	}

	public long getTotalRecord() {
		return totalRecord;
	}

	public void setTotalRecord(long totalRecord) {
		this.totalRecord = totalRecord;
	}

	public int getPageNum() {
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public String getEnddate() {
		return enddate;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public String getBegindate() {
		return begindate;
	}

	public void setBegindate(String begindate) {
		this.begindate = begindate;
	}

	public short getDatetype() {
		return datetype;
	}

	/**
	 * Accepts any short; the default of 0 is neither of the two listed choices.
	 */
	public void setDatetype(short datetype) {
		this.datetype = datetype;
	}

	public long getOrderno() {
		return orderno;
	}

	public void setOrderno(long orderno) {
		this.orderno = orderno;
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

	public int getProvidereid() {
		return providereid;
	}

	public void setProvidereid(int providereid) {
		this.providereid = providereid;
	}

	public String getSearchword() {
		return searchword;
	}

	/**
	 * Can replace the empty-string default with null, since no check is made.
	 */
	public void setSearchword(String searchword) {
		this.searchword = searchword;
	}

}
