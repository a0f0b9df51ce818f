/*
 * Declares the callbacks a presenter uses to drive the supplier goods screen: show a message, show
 * the per-category goods counts, and show banner data.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view;

import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.RedpackactBean;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SearchGoodsaCountResponse;

import java.util.List;

public interface SupplierGoodsView {

    /**
     * 显示信息
     * @param msg
     */
    void showMessage(String msg);

    /**
     * 显示不同商品数量
     * @param goodsCount
     */
    void showGoodsCount(SearchGoodsaCountResponse goodsCount);

    /**
     * 显示红包数据
     * @param redpackactBeens
     */
    void showAds(List<RedpackactBean> redpackactBeens);
}
