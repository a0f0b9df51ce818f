package com.torvodor.yoop.zdb.business.suppliers.bean;

import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;

/**
 * Answer of the shop server's 供应商促销活动 query. No member beyond the envelope is read by the app.
 */
public class QueryProVenderThemeResponse extends BaseResponse {
}
