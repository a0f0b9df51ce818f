/*
 * Login center reply: result is the login token as plain text, and personinfo and orginfo carry
 * the person and enterprise records, any of them null when the reply omits it.
 */
package com.torvodor.yoop.zdb.business.login.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

/**
 * 登录中心登录返回：result 为登录 token，附带个人和企业信息
 */
public class TokenResponse extends BaseNewResponse {
    /**
     * A String, not an object, unlike the result of AccessTokenResponse.
     */
    private String result;
    private PersonInfo personinfo;
    private OrgInfo orginfo;

    public String getResult() {
        return result;
    }

    public PersonInfo getPersoninfo() {
        return personinfo;
    }

    public OrgInfo getOrginfo() {
        return orginfo;
    }
}
