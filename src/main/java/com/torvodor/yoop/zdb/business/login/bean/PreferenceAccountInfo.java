/*
 * Login account saved on the device, holding the token, eid, user id, two credential pairs and an
 * experience flag. It keeps the account name with acc_password and login_phone with phone_password
 * side by side, and flag records which login was used. ChooseLoginAccountDialog reads its eid to
 * put the last used enterprise first.
 */
package com.torvodor.yoop.zdb.business.login.bean;

import java.io.Serializable;

/**
 * 本地保存的登录账号信息（SharedPreferences "user"）
 * flag: "account" 账号密码登录, "phone" 手机号登录
 */
public class PreferenceAccountInfo implements Serializable {
    private String token;
    /**
     * Compared with equals against LoginAccountInfo.getEid, so "1001" and "01001" count as
     * different enterprises. A null here skips that reordering.
     */
    private String eid;
    private String userId;
    private String accountName;
    private String acc_password;
    private String login_phone;
    private String phone_password;
    /**
     * Holds "account" or "phone" as text, and null when it was never set.
     */
    private String flag;
    /**
     * Defaults to false when never set.
     */
    private boolean experience;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAcc_password() {
        return acc_password;
    }

    public void setAcc_password(String acc_password) {
        this.acc_password = acc_password;
    }

    public String getLogin_phone() {
        return login_phone;
    }

    public void setLogin_phone(String login_phone) {
        this.login_phone = login_phone;
    }

    public String getPhone_password() {
        return phone_password;
    }

    public void setPhone_password(String phone_password) {
        this.phone_password = phone_password;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public boolean isExperience() {
        return experience;
    }

    public void setExperience(boolean experience) {
        this.experience = experience;
    }
}
