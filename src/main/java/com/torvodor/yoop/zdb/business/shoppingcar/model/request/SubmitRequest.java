/*
 * Request object for the "createstoreorder" call: it holds the list of SubmitVenderBean orders
 * plus two int fields, sourceType and fromId. The list is held as given and is not copied.
 */
package com.torvodor.yoop.zdb.business.shoppingcar.model.request;

import com.torvodor.yoop.zdb.business.analysis.request.BaseRequest;
import com.torvodor.yoop.zdb.business.shoppingcar.model.SubmitVenderBean;

import java.util.List;

/**
 * 门店订单提交
 */

public class SubmitRequest extends BaseRequest {

    private List<SubmitVenderBean> orders;

    public List<SubmitVenderBean> getOrders() {
        return orders;
    }

    public void setOrders(List<SubmitVenderBean> orders) {
        this.orders = orders;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * This field is declared after its accessors, but that has no effect. Like fromId, it stays 0
     * unless its setter is called.
     */
    private int sourceType;

    private int fromId;

    public int getFromId() {
        return fromId;
    }

    public void setFromId(int fromId) {
        this.fromId= fromId;
    }

    @Override
    public String getUrl() {
        return "createstoreorder";
    }
}
