/*
 * Input that the caller fills for PayOrderService.createOrder, which sends the three fields as
 * "payChannel", "wxAppid" and "deviceType". A null field is passed to addParam unchanged.
 */
package com.dorrafen.superpayment.model;

/**
 * 下单时的支付渠道信息。
 */
public class PayBankOrderInfo {
    private String payChannel;
    private String wxAppid;
    private String deviceType;

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getWxAppid() {
        return wxAppid;
    }

    public void setWxAppid(String wxAppid) {
        this.wxAppid = wxAppid;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
