package com.torvodor.yoop.zdb.business.analysis.result;

import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;

/**
 * Base of the older result beans, whose data are public fields (rows, orders ...). The envelope is
 * the same as BaseResponse's: callers read isSuccess() and getMessage().
 */
public class BaseResult extends BaseResponse {
}
