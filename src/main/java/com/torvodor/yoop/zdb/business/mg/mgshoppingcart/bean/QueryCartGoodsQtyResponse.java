/*
 * Holds the cart count as text; the caller has to parse it and handle null or non-numeric input.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

/**
 * Answer of mall/bd/shoppingcart/goodsqty/query: the number of goods in the trade mall's cart, as
 * the server writes it (a number in text).
 */
public class QueryCartGoodsQtyResponse extends BaseNewResponse {
    private String result;

    public String getResult() {
        return result;
    }
}
