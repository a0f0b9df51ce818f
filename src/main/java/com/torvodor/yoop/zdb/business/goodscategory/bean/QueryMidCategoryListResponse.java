package com.torvodor.yoop.zdb.business.goodscategory.bean;

import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;

/**
 * Answer of the shop server's 中分类列表 query. No member beyond the envelope is read by the app.
 */
public class QueryMidCategoryListResponse extends BaseResponse {
}
