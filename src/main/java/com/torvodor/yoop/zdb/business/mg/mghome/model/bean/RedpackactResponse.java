/*
 * Carries a list of RedpackactBean as the result, alongside whatever BaseNewResponse holds.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.model.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.util.List;

public class RedpackactResponse extends BaseNewResponse {
    private List<RedpackactBean> result;

    public List<RedpackactBean> getResult() {
        return result;
    }

    public void setResult(List<RedpackactBean> result) {
        this.result = result;
    }
}
