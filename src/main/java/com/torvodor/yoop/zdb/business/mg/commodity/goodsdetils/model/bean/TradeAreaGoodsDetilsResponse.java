/*
 * Goods detail reply that wraps one TradeAreaGoodsDetilsBean as result, readable only through its
 * getter and null when the reply omits it.
 */
package com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.model.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

/**
 * 商品详情的结果.
 */
public class TradeAreaGoodsDetilsResponse extends BaseNewResponse {
    private TradeAreaGoodsDetilsBean result;

    public TradeAreaGoodsDetilsBean getResult() {
        return result;
    }
}
