/*
 * Adds a result list of HistoryOrderBean to BaseNewResponse; result is null unless set, so callers
 * must check before iterating.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.model.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.util.List;

/**
 * 查询历史订单
 */
public class HistoryOrderResponse extends BaseNewResponse {

    private List<HistoryOrderBean> result;

    public List<HistoryOrderBean> getResult() {
        return result;
    }

    public void setResult(List<HistoryOrderBean> result) {
        this.result = result;
    }
}
