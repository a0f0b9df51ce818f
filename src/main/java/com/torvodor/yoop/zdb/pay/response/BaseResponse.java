package com.torvodor.yoop.zdb.pay.response;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

/**
 * 支付接口返回对象基类: the trade mall's envelope (success, retCode, retMsg); each response adds
 * its "result".
 */
public class BaseResponse extends BaseNewResponse {
}
