/*
 * One element of MultipleTradeMergeQueryResult's list, filled field by field from a "tradeInfos"
 * entry in GatewayService.queryTrades. Every value stays the string the gateway sent.
 */
package com.dorrafen.superpayment.model;

/**
 * 合并支付中的一笔交易。
 */
public class SingleTradeInfo {
    private String tradeNo;
    private String merchOrderNo;
    private String goodsName;
    /**
     * This trade's own amount. The merged total in buyerTotalAmount comes from the gateway and is
     * not summed from these values.
     */
    private String payAmount;
    private String sellerRealName;

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getMerchOrderNo() {
        return merchOrderNo;
    }

    public void setMerchOrderNo(String merchOrderNo) {
        this.merchOrderNo = merchOrderNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getSellerRealName() {
        return sellerRealName;
    }

    public void setSellerRealName(String sellerRealName) {
        this.sellerRealName = sellerRealName;
    }
}
