/*
 * Read-only payment record filled from the pay server's reply, with private fields and getters
 * only. status and payType are strings, so compare them with equals rather than ==. The matching
 * *Text fields hold the wording to show.
 */
package com.torvodor.yoop.zdb.model;

/**
 * One payment of an order as the pay server lists it. payType "CASHPAY" is a cash payment;
 * status "9" is received and "6" waits for the shop's confirmation.
 */
public class PayDetailBean {
    private String tradeNo;
    /**
     * A second trade number kept beside tradeNo; nothing here links the two.
     */
    private String thirdTradeNo;
    private String payType;
    private String payTypeText;
    private String status;
    private String statusText;
    /**
     * The only numeric field; the times and ids are kept as unparsed strings.
     */
    private double orderAmount;
    private String createTime;
    private String payMobile;
    private String payee;
    private String payFinishTime;

    public String getTradeNo() {
        return tradeNo;
    }

    public String getThirdTradeNo() {
        return thirdTradeNo;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayTypeText() {
        return payTypeText;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayMobile() {
        return payMobile;
    }

    public String getPayee() {
        return payee;
    }

    public String getPayFinishTime() {
        return payFinishTime;
    }
}
