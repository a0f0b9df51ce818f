/*
 * Serializable hand-off object: the phone number and eid are fixed at construction, and the sms
 * code is added later through setSmsCode.
 */
package com.torvodor.yoop.zdb.model.common;

import java.io.Serializable;

/**
 * What the get-sms-code step of "retrieve password" hands to the set-password step ("key_rpsp"):
 * the phone number, the enterprise found for it and the checked sms code.
 */
public class RetrievePasswordSetPasswordValue implements Serializable {
    private String phoneNumber;
    private int eid;
    /**
     * Null until setSmsCode is called, since the constructor does not take it.
     */
    private String smsCode;

    public RetrievePasswordSetPasswordValue(String phoneNumber, int eid) {
        this.phoneNumber = phoneNumber;
        this.eid = eid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getEid() {
        return eid;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
