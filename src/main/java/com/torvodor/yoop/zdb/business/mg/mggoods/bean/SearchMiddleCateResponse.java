/*
 * Response wrapper extending BaseNewResponse carrying a flat list of MiddleCateBean as result, and
 * each element still holds its own SmallCateBean list.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.util.List;

//查询品类相应类  根据一级查询二级
public class SearchMiddleCateResponse extends BaseNewResponse {

    private List<MiddleCateBean> result;

    public List<MiddleCateBean> getResult() {
        return result;
    }

    public void setResult(List<MiddleCateBean> result) {
        this.result = result;
    }
}
