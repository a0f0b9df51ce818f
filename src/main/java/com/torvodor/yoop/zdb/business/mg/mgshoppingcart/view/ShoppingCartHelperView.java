package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.view;

/**
 * Callbacks for add-to-cart and quantity queries, keyed by vendor id.
 */
public interface ShoppingCartHelperView {

    void addCartSuccess(int venderId);

    void queryCartGoodsQtySuccess(int venderId);

    void showMessage(String msg);
}
