package com.torvodor.yoop.zdb.business.analysis.result;

import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;

/**
 * Answer of the shop server's login ("yoop/jsonsrv"). No member beyond the envelope is read by the
 * app.
 */
public class LoginResponse extends BaseResponse {
}
