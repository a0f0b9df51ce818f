/*
 * Response wrapper extending BaseNewResponse whose result is the list of CateBean trees, null
 * until setResult is called.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.util.List;

public class SearchCategoryResponse extends BaseNewResponse {
    private List<CateBean> result;

    public List<CateBean> getResult() {
        return result;
    }

    public void setResult(List<CateBean> result) {
        this.result = result;
    }

}
