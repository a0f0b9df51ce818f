package com.torvodor.yoop.zdb.business.analysis.response;

/**
 * Answer of the shop server with the hot suppliers. No member beyond the envelope is read by the
 * app.
 */
public class LoadRankVenderListResponse extends BaseResponse {
}
