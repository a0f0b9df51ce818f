/*
 * Wraps a list of ExpiryBean rows in a BaseResponse; rows stays null until setRows is called.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.util.List;

public class QueryExpiryListResponse extends BaseResponse {
	private  List<ExpiryBean> rows;

	public List<ExpiryBean> getRows() {
		return rows;
	}

	public void setRows(List<ExpiryBean> rows) {
		this.rows = rows;
	}

}
