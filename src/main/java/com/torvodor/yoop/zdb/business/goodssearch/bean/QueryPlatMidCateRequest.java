/*
 * Carries a category id as an int, readable and writable, and returns the fixed key
 * "queryplatmidcategory" from getUrl.
 */
package com.torvodor.yoop.zdb.business.goodssearch.bean;

import com.torvodor.yoop.zdb.business.analysis.request.BaseRequest;

/**
 *   查询 平台 中级分类(含小类)
 */
public class QueryPlatMidCateRequest extends BaseRequest {

	// 平台大类
	private int catId;

	public int getCatId() {
		return catId;
	}

	public void setCatId(int catId) {
		this.catId = catId;
	}

	@Override
	public String getUrl() {
		return "queryplatmidcategory";
	}
}
