/*
 * Carries the announcement list result as AnnounceBean items, alongside whatever BaseNewResponse
 * holds; MGHomeModel.queryAnnounceList delivers it.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.model.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.util.List;

public class AnnounceResponse extends BaseNewResponse {
    private List<AnnounceBean> result;

    public List<AnnounceBean> getResult() {
        return result;
    }

    public void setResult(List<AnnounceBean> result) {
        this.result = result;
    }
}
