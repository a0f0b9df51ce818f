/*
 * Holds the order reply that PayOrderService stores as "FAST_PAY_SDK_PAY_RESULT". tradeNo is only
 * set; forwardInfo is the field read back.
 */
package com.dorrafen.superpayment.model;

/**
 * 下单结果：forwardInfo 为拉起微信或银联插件所需的支付信息。
 */
public class FastPaySDKPayResult {
    private String tradeNo;
    private String forwardInfo;

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getForwardInfo() {
        return forwardInfo;
    }

    public void setForwardInfo(String forwardInfo) {
        this.forwardInfo = forwardInfo;
    }
}
