/*
 * Returned by MGShoppingCartModel.searchGoodsPromList; adds to BaseNewResponse a result list of
 * GoodsPromBean, which stays null until set.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.util.List;

public class SearchGoodsPromListResponse extends BaseNewResponse {
    private List<GoodsPromBean> result;

    public List<GoodsPromBean> getResult() {
        return result;
    }

    public void setResult(List<GoodsPromBean> result) {
        this.result = result;
    }
}
