/*
 * Wraps a list of GoodsListGoodsBean entries as result in a BaseNewResponse; the list is stored as
 * given and stays null until setResult runs.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.storemanager.GoodsListGoodsBean;

import java.io.Serializable;
import java.util.List;

public class QueryGoodsListResponse extends BaseNewResponse implements Serializable {
	private List<GoodsListGoodsBean> result;

	public List<GoodsListGoodsBean> getResult() {
		return result;
	}

	public void setResult(List<GoodsListGoodsBean> result) {
		this.result = result;
	}
}
