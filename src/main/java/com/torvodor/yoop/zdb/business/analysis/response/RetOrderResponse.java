/*
 * Adds one OrderReturnDetailsResponse field, retorder, to BaseResponse, through a plain getter and
 * setter.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

public class RetOrderResponse extends BaseResponse{

    private OrderReturnDetailsResponse retorder;

    public OrderReturnDetailsResponse getRetorder() {
        return retorder;
    }

    public void setRetorder(OrderReturnDetailsResponse retorder) {
        this.retorder = retorder;
    }
}
