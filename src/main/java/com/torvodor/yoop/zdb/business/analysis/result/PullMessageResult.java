package com.torvodor.yoop.zdb.business.analysis.result;

import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;

/**
 * Answer of the shop server's message pull. No member beyond the envelope is read by the app.
 */
public class PullMessageResult extends BaseResponse {
}
