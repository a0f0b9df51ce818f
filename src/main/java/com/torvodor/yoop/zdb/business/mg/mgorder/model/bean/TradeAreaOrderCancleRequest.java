/*
 * Carries the two keys for cancelling an order, an int mgid and a long orderno, both 0 until set.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.model.bean;

/**
 * 订单取消
 * 
 */

public class TradeAreaOrderCancleRequest {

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
