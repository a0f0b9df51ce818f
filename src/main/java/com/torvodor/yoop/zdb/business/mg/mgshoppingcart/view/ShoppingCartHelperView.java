package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.view;

/**
 * Callbacks for add-to-cart and quantity queries, each with the number of goods in the cart.
 */
public interface ShoppingCartHelperView {

    void addCartSuccess(int goodsQty);

    void queryCartGoodsQtySuccess(int shoppingCartGoodsQty);

    void showMessage(String msg);
}
