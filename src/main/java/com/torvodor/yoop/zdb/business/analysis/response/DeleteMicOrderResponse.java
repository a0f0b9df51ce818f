package com.torvodor.yoop.zdb.business.analysis.response;

/**
 *  删除微店订单 response
 *   
 */
public class DeleteMicOrderResponse  extends BaseResponse {

}
