/*
 * Same shape as SearchGoodsPromListResponse: BaseNewResponse plus a result list of GoodsPromBean,
 * null until set.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.util.List;

public class UpdateGoodsPromResponse extends BaseNewResponse {

    private List<GoodsPromBean> result;

    public List<GoodsPromBean> getResult() {
        return result;
    }

    public void setResult(List<GoodsPromBean> result) {
        this.result = result;
    }
}
