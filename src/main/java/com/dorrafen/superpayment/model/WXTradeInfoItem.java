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

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }
}
