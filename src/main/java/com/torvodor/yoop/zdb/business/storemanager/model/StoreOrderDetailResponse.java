/*
 * Response type for querryOrderDetails: the BaseNewResponse status plus one OrderDetailValue held
 * in result.
 */
package com.torvodor.yoop.zdb.business.storemanager.model;

import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.analysis.response.OrderDetailValue;

public class StoreOrderDetailResponse extends BaseNewResponse{
	private OrderDetailValue result;

	public OrderDetailValue getResult() {
		return result;
	}

	public void setResult(OrderDetailValue result) {
		this.result = result;
	}

}
