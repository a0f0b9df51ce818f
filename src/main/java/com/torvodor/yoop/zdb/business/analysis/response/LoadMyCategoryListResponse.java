package com.torvodor.yoop.zdb.business.analysis.response;

/**
 * Answer of the shop server with a supplier's categories. No member beyond the envelope is read by
 * the app.
 */
public class LoadMyCategoryListResponse extends BaseResponse {
}
