/*
 * Response type for querryOrderList: the BaseNewResponse status plus a list of StoreOrderBean kept
 * in field result but exposed as getRows and setRows.
 */
package com.torvodor.yoop.zdb.business.storemanager.model;

import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.analysis.response.StoreOrderBean;

import java.util.List;

public class StoreOrderListResponse extends BaseNewResponse{

	private List<StoreOrderBean> result;

	public List<StoreOrderBean> getRows() {
		return result;
	}

	public void setRows(List<StoreOrderBean> result) {
		this.result = result;
	}
		
}
