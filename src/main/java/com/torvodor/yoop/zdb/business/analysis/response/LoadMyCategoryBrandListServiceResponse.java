package com.torvodor.yoop.zdb.business.analysis.response;

/**
 * Answer of the shop server with a supplier's brands. No member beyond the envelope is read by the
 * app.
 */
public class LoadMyCategoryBrandListServiceResponse extends BaseResponse {
}
