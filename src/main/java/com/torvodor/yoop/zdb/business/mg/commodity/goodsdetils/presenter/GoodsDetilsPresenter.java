package com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.presenter;

/**
 * 商品详情
 */

public interface GoodsDetilsPresenter {
    /**
     * 获取商品详情
     * @param mid
     * @param sellerId
     * @param goodsId
     */
    void reqGoodsDetils(int mid, int sellerId, long goodsId);

    /**
     * Results arrive through GoodsDetilsView.showGoodsProms, and a failure shows nothing.
     */
    void reqRedPackacts(int sellereid,long goodsid);
}
