/*
 * Carries the carousel ad query result as a list of AdvBean, alongside whatever BaseNewResponse
 * holds; MGHomeModel.queryAdv delivers it.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.model.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.util.List;

public class AdvResponse extends BaseNewResponse {
    private List<AdvBean> result;

    public List<AdvBean> getResult() {
        return result;
    }

    public void setResult(List<AdvBean> result) {
        this.result = result;
    }
}
