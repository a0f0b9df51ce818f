/*
 * Filled by GatewayService.queryTrades and stored as "trade_infos"; the count and the total stay
 * the strings the gateway sent.
 */
package com.dorrafen.superpayment.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 合并支付查询结果：交易笔数、买家应付总额以及每一笔交易。
 */
public class MultipleTradeMergeQueryResult {
    private String totalCount;
    private String buyerTotalAmount;
    /**
     * Starts as an empty list, so the getter is not null before a set. The setter replaces the
     * reference, and setting null makes the getter return null.
     */
    private List<SingleTradeInfo> singleTradeInfos = new ArrayList<>();

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getBuyerTotalAmount() {
        return buyerTotalAmount;
    }

    public void setBuyerTotalAmount(String buyerTotalAmount) {
        this.buyerTotalAmount = buyerTotalAmount;
    }

    public List<SingleTradeInfo> getSingleTradeInfos() {
        return singleTradeInfos;
    }

    public void setSingleTradeInfos(List<SingleTradeInfo> singleTradeInfos) {
        this.singleTradeInfos = singleTradeInfos;
    }
}
