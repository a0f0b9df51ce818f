/*
 * Holds the reply for confirming a bound card. Only userId has a getter; pactNo, payPassword and
 * verifyCode are only set.
 */
package com.dorrafen.superpayment.model;

/**
 * 确认绑卡的结果。
 */
public class ConfirmSign {
    private String pactNo;
    private String payPassword;
    private String userId;
    private String verifyCode;

    public void setPactNo(String pactNo) {
        this.pactNo = pactNo;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
