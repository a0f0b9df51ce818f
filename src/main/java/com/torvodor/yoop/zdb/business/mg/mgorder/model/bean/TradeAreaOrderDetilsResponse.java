/*
 * Adds one order-detail result to the fields inherited from BaseNewResponse; result stays null
 * until setResult is called.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.model.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

/**
 * 交易区订单详情
 *
 */

public class TradeAreaOrderDetilsResponse extends BaseNewResponse {

    private OrderDetilsBean result;

    public OrderDetilsBean getResult() {
        return result;
    }

    public void setResult(OrderDetilsBean result) {
        this.result = result;
    }

}
