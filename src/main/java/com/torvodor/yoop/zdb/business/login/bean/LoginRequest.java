/*
 * Write-only login form. Callers fill it through the setters, and per the class comment each field
 * name is also the form parameter's name, so renaming a field renames what the login center
 * receives. Any field that is never set keeps its Java default: 0 for numbers, 0.0 for the
 * coordinates and null for the strings.
 */
package com.torvodor.yoop.zdb.business.login.bean;

/**
 * 登录中心登录请求，字段名即表单参数名
 */
public class LoginRequest {
    /**
     * An int here, while OrgInfo keeps eid as a long and PhoneLoginResult.LoginAccountInfo and
     * PreferenceAccountInfo keep it as a String, so moving an eid between them needs a conversion.
     */
    private int eid;
    private String account;
    private String mobileNo;
    private String password;
    private String mobileToken;
    private String appType;
    /**
     * A long, so it keeps its full value when it is filled from a millisecond or second count.
     */
    private long validtime;
    private String loginaddr;
    /**
     * Latitude and longitude stay 0.0 when no location is set.
     */
    private double latitude;
    private double longitude;
    /**
     * The systemtype, systemvers, devbrand, devmobileno and devtype fields describe the device and
     * are plain strings.
     */
    private String systemtype;
    private String systemvers;
    private String devbrand;
    private String devmobileno;
    private String devtype;

    public void setEid(int eid) {
        this.eid = eid;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMobileToken(String mobileToken) {
        this.mobileToken = mobileToken;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setValidtime(long validtime) {
        this.validtime = validtime;
    }

    public void setLoginaddr(String loginaddr) {
        this.loginaddr = loginaddr;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSystemtype(String systemtype) {
        this.systemtype = systemtype;
    }

    public void setSystemvers(String systemvers) {
        this.systemvers = systemvers;
    }

    public void setDevbrand(String devbrand) {
        this.devbrand = devbrand;
    }

    public void setDevmobileno(String devmobileno) {
        this.devmobileno = devmobileno;
    }

    public void setDevtype(String devtype) {
        this.devtype = devtype;
    }
}
