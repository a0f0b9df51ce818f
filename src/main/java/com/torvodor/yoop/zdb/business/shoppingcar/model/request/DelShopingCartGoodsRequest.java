/*
 * Request object that carries a list of ShopGoodCardIdBean entries for the delete call; its getUrl
 * supplies the path "deleteshoppingcart".
 */
package com.torvodor.yoop.zdb.business.shoppingcar.model.request;

import com.torvodor.yoop.zdb.business.analysis.request.BaseRequest;
import com.torvodor.yoop.zdb.business.shoppingcar.model.ShopGoodCardIdBean;

import java.util.ArrayList;

/**
 * 提交清空购物车商品列表
 */
public class DelShopingCartGoodsRequest extends BaseRequest {
    private ArrayList<ShopGoodCardIdBean> catIds;

    /**
     * The c_paras getter and setter read and write the catIds field, so the list is reached only
     * through these names.
     */
    public ArrayList<ShopGoodCardIdBean> getC_paras() {
        return catIds;
    }

    public void setC_paras(ArrayList<ShopGoodCardIdBean> c_paras) {
        this.catIds = c_paras;
    }

    @Override
    public String getUrl() {
        return "deleteshoppingcart";
    }
}
