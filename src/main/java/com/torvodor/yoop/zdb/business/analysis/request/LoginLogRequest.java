/*
 * Request gathering seven string fields that describe a login and the device it came from, each
 * null until set, with a getUrl override that reports loginlog.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

public class LoginLogRequest extends BaseRequest{
    /**
     * Every field is a plain string, and no setter trims, validates or rejects null, so the
     * request holds exactly what the caller passes.
     */
    private String loginName;
    private String loginAdd;
    private String mobile;
    private String mobileType;
    private String mobileBrand;
    private String machineType;
    private String mobileKey;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginAdd() {
        return loginAdd;
    }

    public void setLoginAdd(String loginAdd) {
        this.loginAdd = loginAdd;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public String getMobileBrand() {
        return mobileBrand;
    }

    public void setMobileBrand(String mobileBrand) {
        this.mobileBrand = mobileBrand;
    }

    public String getMachineType() {
        return machineType;
    }

    public void setMachineType(String machineType) {
        this.machineType = machineType;
    }

    public String getMobileKey() {
        return mobileKey;
    }

    public void setMobileKey(String mobileKey) {
        this.mobileKey = mobileKey;
    }

    /**
     * The returned string is constant, so field values never change the URL this request reports.
     */
    @Override
    public String getUrl() {
        return "loginlog";
    }
}
