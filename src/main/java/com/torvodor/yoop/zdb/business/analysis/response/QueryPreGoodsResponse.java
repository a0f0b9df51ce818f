package com.torvodor.yoop.zdb.business.analysis.response;

/**
 * Answer of the shop server with the goods of a category or a search. No member beyond the envelope
 * is read by the app.
 */
public class QueryPreGoodsResponse extends BaseResponse {
}
