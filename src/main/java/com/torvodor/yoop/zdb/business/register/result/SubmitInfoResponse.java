package com.torvodor.yoop.zdb.business.register.result;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

/**
 * 提交注册信息（企业名称、联系人、密码）的返回
 */
public class SubmitInfoResponse extends BaseNewResponse {
}
