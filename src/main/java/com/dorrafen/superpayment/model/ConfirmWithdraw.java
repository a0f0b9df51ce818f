/*
 * Holds the withdrawal confirmation as strings. Only status can be read back; amount and
 * expectTime are only set.
 */
package com.dorrafen.superpayment.model;

/**
 * 确认提现的结果：提现金额、状态和预计到账时间。
 */
public class ConfirmWithdraw {
    private String amount;
    private String status;
    private String expectTime;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }
}
