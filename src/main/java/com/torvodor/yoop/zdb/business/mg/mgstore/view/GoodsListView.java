/*
 * Callback contract that a goods-list screen implements to receive a goods response or a text
 * message.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view;

import com.torvodor.yoop.zdb.business.mg.mggoods.bean.GoodsResponse;

public interface GoodsListView {

    void showGoodsList(GoodsResponse response);

    void showMessage(String msg);
}
