/*
 * Carries the mgid and order number used to ask for one order's detail, the same pair as the
 * cancel request, both 0 until set.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.model.bean;

/**
 * 订单详情
 * 
 */

public class TradeAreaOrderDetilsRequest {

	private int mgid;
	private long orderno;

	public int getMgid() {
		return mgid;
	}

	public void setMgid(int mgid) {
		this.mgid = mgid;
	}

	public long getOrderno() {
		return orderno;
	}

	public void setOrderno(long orderno) {
		this.orderno = orderno;
	}

}
