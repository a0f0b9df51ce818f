/*
 * Callbacks ShoppingCartActivity implements for the cart screen: the vendor list to show, footer
 * totals, the promotion list for one good, the submit result, and success signals carrying the
 * vendor id to reload.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.view;

import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.OrderSubmitResponse;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.SearchGoodsPromListResponse;
import com.torvodor.yoop.zdb.business.shoppingcar.model.ShoppingCartGoodBean;
import com.torvodor.yoop.zdb.business.shoppingcar.model.ShoppingCartVenderBean;

import java.util.List;

public interface ShoppingCartView {

    void showMessage(String msg);

    /**
     * A null or empty list means no goods, either for the whole cart or for the vendor requested.
     */
    void showShoppingCartData(List<ShoppingCartVenderBean> venders);

    void showTotalInfo(double totalVall, int venderCount, int chooseGoodsCount, boolean isChooseAll);

    void deleteGoodsSuccess(int venderId);

    void updateGoodsSuccess(int venderId);

    void searchGoodsPromListSuccess(SearchGoodsPromListResponse result, ShoppingCartGoodBean cartGoodBean);

    void updateCartGoodsSuccess(int venderId);

    void submitOrderSuccess(OrderSubmitResponse result);

    void changeGoodsSelectStateSuccess(int venderId);
}
