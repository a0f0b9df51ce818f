/*
 * Request object holding one vendor id, venId, for the "queryshoppingcart" call; an unset id stays
 * 0.
 */
package com.torvodor.yoop.zdb.business.shoppingcar.model.request;

import com.torvodor.yoop.zdb.business.analysis.request.BaseRequest;

/**
 * 查询购物车内商品
 */

public class QueryGoodsRequest extends BaseRequest {
    private int venId;

    public int getVenId() {
        return venId;
    }

    public void setVenId(int venId) {
        this.venId = venId;
    }

    @Override
    public String getUrl() {
        return "queryshoppingcart";
    }
}
