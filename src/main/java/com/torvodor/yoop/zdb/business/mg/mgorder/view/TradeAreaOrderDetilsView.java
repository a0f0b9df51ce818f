/*
 * Callbacks the order-detail presenter uses to deliver details, report no data, or close the
 * screen.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.view;

import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.TradeAreaOrderDetilsResponse;

public interface TradeAreaOrderDetilsView {


    void getGoodsDetils(TradeAreaOrderDetilsResponse response);

    void showNoData(String message);

    void exit();
}
