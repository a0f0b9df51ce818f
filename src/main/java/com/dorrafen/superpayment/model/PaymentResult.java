/*
 * Result type delivered to VerifyCodeRequest's listener. All four fields are strings set one by
 * one, and none is checked or converted here.
 */
package com.dorrafen.superpayment.model;

/**
 * 支付结果：tradeStatus 为 SUCCESS、FAIL 或处理中；promoteAccount 为 "1" 时建议提升余额支付额度。
 */
public class PaymentResult {
    private String tradeStatus;
    private String resultMessage;
    private String promoteAccount;
    /**
     * Kept as text like the other fields; a caller comparing it with an amount must parse it.
     */
    private String balanceQuota;

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public String getPromoteAccount() {
        return promoteAccount;
    }

    public void setPromoteAccount(String promoteAccount) {
        this.promoteAccount = promoteAccount;
    }

    public String getBalanceQuota() {
        return balanceQuota;
    }

    public void setBalanceQuota(String balanceQuota) {
        this.balanceQuota = balanceQuota;
    }
}
