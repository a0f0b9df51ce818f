package com.torvodor.yoop.zdb.pay.entity;

import com.torvodor.yoop.zdb.pay.response.BaseResponse;

/**
 * 生成支付链接返回对象
 */
public class CreatePayUrlResponse extends BaseResponse {
}
