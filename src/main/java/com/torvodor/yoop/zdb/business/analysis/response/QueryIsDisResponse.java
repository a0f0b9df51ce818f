package com.torvodor.yoop.zdb.business.analysis.response;

/**
 * Answer of the shop server with whether a supplier delivers. No member beyond the envelope is read
 * by the app.
 */
public class QueryIsDisResponse extends BaseResponse {
}
