/*
 * Adds a list of OrderDetailValue entries, order, and extends BaseResult rather than BaseResponse
 * like most neighbouring responses.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import com.torvodor.yoop.zdb.business.analysis.result.BaseResult;

import java.util.List;

public class StoreOrderDetailResp extends BaseResult{

    private List<OrderDetailValue> order;

    public List<OrderDetailValue> getOrder() {
        return order;
    }

    public void setOrder(List<OrderDetailValue> order) {
        this.order = order;
    }


}
