package com.torvodor.yoop.zdb.business.analysis.response;

/**
 * Answer of the shop server with the details of a goods item. No member beyond the envelope is read
 * by the app.
 */
public class GoodsDetailsResponse extends BaseResponse {
}
