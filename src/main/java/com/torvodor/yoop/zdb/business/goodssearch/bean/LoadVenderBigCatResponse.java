package com.torvodor.yoop.zdb.business.goodssearch.bean;

import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;

/**
 * Answer of the shop server's 供应商大分类列表 query. No member beyond the envelope is read by the app.
 */
public class LoadVenderBigCatResponse extends BaseResponse {
}
