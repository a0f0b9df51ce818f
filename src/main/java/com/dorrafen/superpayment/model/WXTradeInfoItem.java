/*
 * Exposes one failed trade's number, amount and reason as strings through getters; the class
 * declares no setters and no constructor arguments.
 */
package com.dorrafen.superpayment.model;

/**
 * 微信分笔支付中付款失败的一笔。
 */
public class WXTradeInfoItem {
    private String tradeNo;
    private String tradeAmount;
    private String failReason;

    public String getTradeNo() {
        return tradeNo;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public String getFailReason() {
        return failReason;
    }
}
