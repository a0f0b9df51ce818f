package com.torvodor.yoop.zdb.business.analysis.response;

/**
 * Answer of the shop server with the goods of the last five orders at a supplier. No member beyond
 * the envelope is read by the app.
 */
public class QueryLastFiveOrderGoodsResponse extends BaseResponse {
}
