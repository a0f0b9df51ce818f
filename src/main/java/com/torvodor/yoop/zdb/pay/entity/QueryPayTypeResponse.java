/*
 * Response of MGPayService.getPaytype, extending BaseResponse with the list of pay types.
 */
package com.torvodor.yoop.zdb.pay.entity;

import com.torvodor.yoop.zdb.pay.response.BaseResponse;

import java.util.List;

/**
 * 查询供应商支付方式返回对象
 */
public class QueryPayTypeResponse extends BaseResponse {

    /**
     * Null until set, so check it before iterating.
     */
    private List<PayTypeBean> result;

    public List<PayTypeBean> getResult() {
        return result;
    }

    public void setResult(List<PayTypeBean> result) {
        this.result = result;
    }
}
