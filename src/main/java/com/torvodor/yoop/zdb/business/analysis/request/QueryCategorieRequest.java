/*
 * A deprecated request with no fields, whose getUrl always returns the constant "querycategorise".
 */
package com.torvodor.yoop.zdb.business.analysis.request;

@Deprecated
public class QueryCategorieRequest extends BaseRequest {

	/*
	 * 商品类
	 */
	public QueryCategorieRequest() {

	}

	@Override
	public String getUrl() {
		return "querycategorise";
	}
}
