/*
 * Deprecated BaseBean subclass with eId, billId and a list that starts empty, holding entries that
 * each carry a Double deliveryQty and an int itemCode.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class OrderVerifyBean extends BaseBean {
	public int eId;
	public long billId;
	public List<OrderVerifyEntry> orderEntryList = new ArrayList<OrderVerifyEntry>();

	public static class OrderVerifyEntry {
		public Double deliveryQty;
		public int itemCode;
	}
}
