/*
 * Holds the trade number text and the total amount text, set and read through plain accessors;
 * neither value is split, parsed or checked here.
 */
package com.dorrafen.superpayment.model;

/**
 * 本次支付的交易：交易号（多笔时以逗号分隔）与应付总额。
 */
public class TradeInfo {
    private String tradeNo;
    private String tradeAmount;

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }
}
