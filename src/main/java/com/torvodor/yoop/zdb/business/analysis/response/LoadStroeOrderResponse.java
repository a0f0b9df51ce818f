package com.torvodor.yoop.zdb.business.analysis.response;

/**
 * Answer of the shop server with the data of the shop's purchase return orders. No member beyond
 * the envelope is read by the app.
 */
public class LoadStroeOrderResponse extends BaseResponse {
}
