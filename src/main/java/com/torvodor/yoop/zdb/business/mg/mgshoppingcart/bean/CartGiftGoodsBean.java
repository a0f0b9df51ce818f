package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean;

import com.torvodor.yoop.zdb.business.shoppingcar.model.ShopcarPromGiftBean;

import java.io.Serializable;

/**
 * 购物车赠品信息: a gift of a full-gift promotion in the trade mall's cart. It is the cart's
 * promotion gift line (ShopcarPromGiftBean) as the serializable cart beans hold it.
 */
public class CartGiftGoodsBean extends ShopcarPromGiftBean implements Serializable {
}
