/*
 * Pairs the BaseNewResponse part with one MgPersonInfo result, stored and returned as the same
 * reference.
 */
package com.torvodor.yoop.zdb.business.mg.mgmine.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

public class MgPersonInfoResponse extends BaseNewResponse {

    private MgPersonInfo result;

    public MgPersonInfo getResult() {
        return result;
    }

    public void setResult(MgPersonInfo result) {
        this.result = result;
    }
}
