/*
 * Holds the server's answer to a phone bind or unbind call; the shared response fields come from
 * BaseNewResponse.
 */
package com.torvodor.yoop.zdb.business.mg.mgmine.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

/**
 * 绑定/解绑手机号的结果; result carries the person id on a binding.
 */
public class BrandPhoneBean extends BaseNewResponse {
    private String result;

    public String getResult() {
        return result;
    }
}
