/*
 * Asks for the platform's top-level categories; the request has no parameters of its own, only the
 * endpoint name from getUrl.
 */
package com.torvodor.yoop.zdb.business.goodssearch.bean;

import com.torvodor.yoop.zdb.business.analysis.request.BaseRequest;

/**
 *   查询 平台 大类
 */
public class QueryPlatCateGoryRequest extends BaseRequest{

	@Override
	public String getUrl() {
		return "queryplatCategory";
	}

}
