/*
 * Data holder for checking an sms code: the phone number and the code typed in, plus reqtype,
 * which has only a setter and is never read back here.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * The sms code that a phone number received, to be checked.
 */
public class CheckPhoneCodeBean extends BaseBean {
    private String mobilePhone;
    private String smsCode;
    private int reqtype;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setReqtype(int reqtype) {
        this.reqtype = reqtype;
    }
}
