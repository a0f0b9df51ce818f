/*
 * Request for the login command with the account name and password; both have getters, so a caller
 * can read back what it set, and the shop and user ids come from BaseRequest.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * A login with account and password into the shop (eid).
 */
public class LoginRequest extends BaseRequest {
    private String loginName;
    private String password;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String getUrl() {
        return "login";
    }
}
