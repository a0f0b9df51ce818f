/*
 * Holds one withdrawal application reply with every value kept as a string, so amounts and times
 * are not parsed here. applyAmount, bankCode and cardNo have setters but no getters, so they are
 * only written.
 */
package com.dorrafen.superpayment.model;

/**
 * 申请提现的结果：token 供确认提现使用，另有手续费、预计到账时间和实际到账金额。
 */
public class ApplyWithdraw {
    private String applyAmount;
    private String bankCode;
    private String cardNo;
    private String charge;
    private String expectTime;
    private String realAmount;
    private String token;

    public void setApplyAmount(String applyAmount) {
        this.applyAmount = applyAmount;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
