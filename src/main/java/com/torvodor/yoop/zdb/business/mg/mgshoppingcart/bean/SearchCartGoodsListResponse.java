/*
 * Holds the cart's vendors in the server's order; it is null when the server sends no list.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.util.List;

/**
 * Answer of mall/bd/shoppingcart/goods/list: the cart, one entry per vendor.
 */
public class SearchCartGoodsListResponse extends BaseNewResponse {
    private List<CartVenderBean> result;

    public List<CartVenderBean> getResult() {
        return result;
    }
}
