/*
 * Request body for changing the mobile phone number, carrying the old number, the new number, an
 * SMS code and a request type, and naming its endpoint through the fixed path that getUrl returns
 * to the BaseRequest parent.
 */
package com.torvodor.yoop.zdb.model.common;

import com.torvodor.yoop.zdb.business.analysis.request.BaseRequest;

public class ChangeMPhoneValue extends BaseRequest {

    /** 原手机号码 */
    private String mobilePhone;
    /** 新手机号码 */
    private String newMobilePhone;
    /** 验证码 */
    private String smsCode;
    /** 请求类型 */
    private int reqtype;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getNewMobilePhone() {
        return newMobilePhone;
    }

    public void setNewMobilePhone(String newMobilePhone) {
        this.newMobilePhone = newMobilePhone;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public int getReqtype() {
        return reqtype;
    }

    public void setReqtype(int reqtype) {
        this.reqtype = reqtype;
    }

    /**
     * Overrides the path declared by BaseRequest; the returned literal is the only endpoint
     * information in this class and has no leading slash.
     */
    @Override
    public String getUrl() {
        return "modifymobilephone";
    }
}
