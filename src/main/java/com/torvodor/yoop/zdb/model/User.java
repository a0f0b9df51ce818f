/*
 * Mutable account record whose fields are set one by one through setters and read through getters.
 * pswd and accessTokenStartTime have setters only, so nothing reads them back through this class.
 * No method here checks or links the fields, so keeping eid, tokens and session consistent is left
 * to the code that fills them.
 */
package com.torvodor.yoop.zdb.model;

/**
 * The logged-in user, kept in Session: the shop (eid) and account behind it and the tokens of the
 * login center. userType 0 is the shop's main manager; an eid of -1 counts as logged out.
 */
public class User {
    /**
     * An int here, while LoginBean carries eid as a long. A new User holds 0 here, not the -1 that
     * marks logout.
     */
    private int eid;
    private String loginName;
    private String realName;
    private String pswd;
    private int userId;
    private String mobilePhone;
    /**
     * Starts at 0, the main-manager value, so a fresh User counts as the main manager until this
     * is set.
     */
    private int userType;
    private String venderName;
    private String picUrl;
    /**
     * token, accessToken and sessionId are independent strings. Setting one leaves the others
     * unchanged, and all three start null.
     */
    private String token;
    private String accessToken;
    private String sessionId;
    /**
     * A long with no getter; nothing here compares it with the current time.
     */
    private long accessTokenStartTime;
    /**
     * Starts false.
     */
    private boolean experience;

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setPswd(String pswd) {
        this.pswd = pswd;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getVenderName() {
        return venderName;
    }

    public void setVenderName(String venderName) {
        this.venderName = venderName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setAccessTokenStartTime(long accessTokenStartTime) {
        this.accessTokenStartTime = accessTokenStartTime;
    }

    public boolean isExperience() {
        return experience;
    }

    public void setExperience(boolean experience) {
        this.experience = experience;
    }
}
