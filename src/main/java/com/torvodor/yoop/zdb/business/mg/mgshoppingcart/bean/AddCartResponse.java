/*
 * Holds the cart count the add call returns; it defaults to 0 when absent.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

/**
 * Answer of mall/bd/shoppingcart/add: the result is the number of goods now in the cart, which the
 * cart badges show.
 */
public class AddCartResponse extends BaseNewResponse {
    private int result;

    public int getResult() {
        return result;
    }
}
