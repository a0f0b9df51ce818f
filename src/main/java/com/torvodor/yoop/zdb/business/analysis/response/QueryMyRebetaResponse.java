package com.torvodor.yoop.zdb.business.analysis.response;

/**
 * Answer of the shop server with the shop's rebates. No member beyond the envelope is read by the
 * app.
 */
public class QueryMyRebetaResponse extends BaseResponse {
}
