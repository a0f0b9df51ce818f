package com.torvodor.yoop.zdb.business.analysis.response;

/**
 * Answer of the shop server with the promotion theme street. No member beyond the envelope is read
 * by the app.
 */
public class QueryProThemeResponse extends BaseResponse {
}
