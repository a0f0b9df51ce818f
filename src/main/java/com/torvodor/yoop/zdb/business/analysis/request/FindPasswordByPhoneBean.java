/*
 * Data holder for resetting the login password with an sms code: the phone number, the new
 * password, the code and the shop id.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * A new login password, set with the sms code that the phone received.
 */
public class FindPasswordByPhoneBean extends BaseBean {
    private String mobilePhone;
    private String newPwd;
    /**
     * eid is an int here, while BaseRequest holds it as a long; it has only a setter, so it is
     * never read back.
     */
    private int eid;
    private String smsCode;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
