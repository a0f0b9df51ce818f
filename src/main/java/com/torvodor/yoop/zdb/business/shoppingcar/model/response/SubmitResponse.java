package com.torvodor.yoop.zdb.business.shoppingcar.model.response;

import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;

/**
 * 提交购物车订单的返回 (yoop/jsonsrv submit): the envelope only; the trade mall's cart reads its
 * orders from OrderSubmitResponse.
 */
public class SubmitResponse extends BaseResponse {
}
