/*
 * Callbacks through which order-history results reach the screen: an empty-result message for one
 * mode, the order list, or goods grouped by count.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view;

import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.HistoryOrderResponse;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.HistoryOrderbyCountsResponse;

public interface SupplierHistoryOrderView {
	
	void showMessage(String msg,int choosen);

	void showHistoryOrderList(HistoryOrderResponse response);

	void showHistoryOrderListbyCount(
			HistoryOrderbyCountsResponse historyOrderbyCountsResponse);

}
