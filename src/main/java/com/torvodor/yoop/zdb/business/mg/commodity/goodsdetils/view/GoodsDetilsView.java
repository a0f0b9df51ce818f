/*
 * Receives what the presenter produces: the goods detail bean, an error message, or the list of
 * red-packet promotion entries.
 */
package com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.view;

import com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.model.bean.TradeAreaGoodsDetilsBean;

import java.util.List;

/**
 * 商品详情
 */

public interface GoodsDetilsView {
    void showGoodsDetils(TradeAreaGoodsDetilsBean bean);
    void showMessage(String msg);

    void showGoodsProms(List<TradeAreaGoodsDetilsBean.PromsDto> list);
}
