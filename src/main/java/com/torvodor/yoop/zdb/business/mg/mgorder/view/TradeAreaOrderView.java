/*
 * Callbacks for an order list: show a response, show the empty layout, or reQuerryList.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.view;

import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.TradeAreaOrderResponse;

public interface TradeAreaOrderView {

    void showOrderList(TradeAreaOrderResponse response);

    void showNoDataLayout(String msg);

    void reQuerryList();
}
