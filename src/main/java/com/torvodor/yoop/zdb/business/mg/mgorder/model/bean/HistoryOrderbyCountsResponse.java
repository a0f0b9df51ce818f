/*
 * Adds a result list of OrderDetilsGoodsBean to BaseNewResponse, the data queryHistoryOrderbyCount
 * hands to its listener; result is null unless set.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.model.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.util.List;

public class HistoryOrderbyCountsResponse extends BaseNewResponse {
    private List<OrderDetilsGoodsBean> result;

    public List<OrderDetilsGoodsBean> getResult() {
        return result;
    }

    public void setResult(List<OrderDetilsGoodsBean> result) {
        this.result = result;
    }
}
