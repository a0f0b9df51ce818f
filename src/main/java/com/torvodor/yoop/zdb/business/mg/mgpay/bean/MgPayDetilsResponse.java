/*
 * Holds the payment list of one order; it is null when the server sends none.
 */
package com.torvodor.yoop.zdb.business.mg.mgpay.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.model.PayDetailBean;

import java.util.List;

/**
 * 支付流水: the payments made for one order, oldest first.
 */
public class MgPayDetilsResponse extends BaseNewResponse {
    private List<PayDetailBean> result;

    public List<PayDetailBean> getResult() {
        return result;
    }
}
