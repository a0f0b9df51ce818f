/*
 * Response object holding the server time and a list of ShopcarVenderBean vendors for the cart.
 */
package com.torvodor.yoop.zdb.business.shoppingcar.model.response;

import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;
import com.torvodor.yoop.zdb.business.shoppingcar.model.ShopcarVenderBean;

import java.util.List;

/**
 * 购物车商品列表
 */

public class QueryShoppingcartGoodsResponse extends BaseResponse {

    /**
     * The server time is kept as the raw string from the reply, with no parsing.
     */
    private String serverTime;
    public String getServerTime() { return serverTime; }

    public void setServerTime(String serverTime) { this.serverTime = serverTime; }

    private List<ShopcarVenderBean> venders;

    public List<ShopcarVenderBean> getVenders() {
        return venders;
    }

    public void setVenders(List<ShopcarVenderBean> venders) {
        this.venders = venders;
    }
}
