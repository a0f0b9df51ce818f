/*
 * Filled from the "queryPartnerConfig" reply by GatewayService and stored as "partnerConfig".
 * partnerId is only set, while the channel and the base amount are read back as strings.
 */
package com.dorrafen.superpayment.model;

/**
 * 商户配置：payChannel 为商户开通的支付渠道，baseAmount 为需要短信验证的大额起点。
 */
public class QueryPartnerConfig {
    private String partnerId;
    private String payChannel;
    private String baseAmount;

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(String baseAmount) {
        this.baseAmount = baseAmount;
    }
}
