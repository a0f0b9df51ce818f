/*
 * Adds one read-only string field, result, to BaseNewResponse; nothing in this class assigns it.
 */
package com.torvodor.yoop.zdb.business.persional;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

/**
 * 校验短信验证码的返回：result 为 "YES" 时验证码正确
 */
public class CheackMsgCodeResponse extends BaseNewResponse {
    private String result;

    public String getResult() {
        return result;
    }
}
