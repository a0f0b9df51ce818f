package com.torvodor.yoop.zdb.business.analysis.response;

/**
 * Answer of the shop server with the list of suppliers. No member beyond the envelope is read by
 * the app.
 */
public class InitVendersResponse extends BaseResponse {
}
