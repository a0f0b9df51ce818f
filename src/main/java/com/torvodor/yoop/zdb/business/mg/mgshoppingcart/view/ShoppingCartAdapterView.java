/*
 * Callbacks for a cart-list view: a message to show, and the promotion list found for one cart
 * good, passed along with that good.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.view;

import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.SearchGoodsPromListResponse;
import com.torvodor.yoop.zdb.business.shoppingcar.model.ShoppingCartGoodBean;

public interface ShoppingCartAdapterView {
    void showMessage(String msg);

    void searchGoodsPromListSuccess(SearchGoodsPromListResponse result, ShoppingCartGoodBean cartGoodBean);
}
