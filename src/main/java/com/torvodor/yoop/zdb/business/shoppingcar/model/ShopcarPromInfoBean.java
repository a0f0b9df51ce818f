/*
 * Holds one promotion attached to a cart: id, title, type code and type title, rule text, quantity
 * and unit, set price, preference flag and amount, cart id, and selection code. It also holds
 * three rule strings with three limit amounts, an applyApp code, a gift goods list and the
 * ShopcarGoodBean goods the promotion covers. Accessors store and return values unchanged; both
 * lists are kept by reference, so edits a caller makes to a list after setting it show through the
 * getter.
 */
package com.torvodor.yoop.zdb.business.shoppingcar.model;

import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.CartGiftGoodsBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes both lists, so the list classes and their elements must be
 * serializable too.
 */
public class ShopcarPromInfoBean implements Serializable{
	private long promId;
	private String title;
	/**
	 * promType and typeTile are stored separately, so nothing keeps the code and its title in
	 * step.
	 */
	private short promType;
	private String typeTile;
	private String ruleDsp;
	private double qty;
	private short unit;
	private double setPrice;
	/**
	 * isGetPrefer is a short code, and preferAmount is stored as given rather than derived from
	 * setPrice or qty.
	 */
	private short isGetPrefer;
	private double preferAmount;
	private long cartId;
	private short isSelect;
	private String cusRuleDsp;
	private String orderRuleDsp;
	private String totalRuleDsp;
	
	public short getApplyApp() {
		return applyApp;
	}

	public void setApplyApp(short applyApp) {
		this.applyApp = applyApp;
	}

	private double leftTotalLimit;
	private double leftCusLimit;
	private double orderLimit;
	private short applyApp;

	public short getUnit() {
		return unit;
	}

	public void setUnit(short unit) {
		this.unit = unit;
	}

	public long getPromId() {
		return promId;
	}

	public void setPromId(long promId) {
		this.promId = promId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public short getPromType() {
		return promType;
	}

	public void setPromType(short promType) {
		this.promType = promType;
	}

	public String getTypeTile() {
		return typeTile;
	}

	public void setTypeTile(String typeTile) {
		this.typeTile = typeTile;
	}

	public String getRuleDsp() {
		return ruleDsp;
	}

	public void setRuleDsp(String ruleDsp) {
		this.ruleDsp = ruleDsp;
	}

	public String getCusRuleDsp() {
		return cusRuleDsp;
	}

	public void setCusRuleDsp(String cusRuleDsp) {
		this.cusRuleDsp = cusRuleDsp;
	}

	public String getOrderRuleDsp() {
		return orderRuleDsp;
	}

	public void setOrderRuleDsp(String orderRuleDsp) {
		this.orderRuleDsp = orderRuleDsp;
	}

	public String getTotalRuleDsp() {
		return totalRuleDsp;
	}

	public void setTotalRuleDsp(String totalRuleDsp) {
		this.totalRuleDsp = totalRuleDsp;
	}

	public double getQty() {
		return qty;
	}

	public void setQty(double qty) {
		this.qty = qty;
	}

	public double getSetPrice() {
		return setPrice;
	}

	public void setSetPrice(double setPrice) {
		this.setPrice = setPrice;
	}

	public short getIsGetPrefer() {
		return isGetPrefer;
	}

	public void setIsGetPrefer(short isGetPrefer) {
		this.isGetPrefer = isGetPrefer;
	}

	public double getPreferAmount() {
		return preferAmount;
	}

	public void setPreferAmount(double preferAmount) {
		this.preferAmount = preferAmount;
	}

	public long getCartId() {
		return cartId;
	}

	public void setCartId(long cartId) {
		this.cartId = cartId;
	}

	/**
	 * Returns the same field as getIsSelect. JavaBeans counts an is prefix as a getter only for
	 * boolean, so introspection finds this property through getIsSelect and setIsSelect.
	 */
	public short isSelect() {
		return isSelect;
	}

	public void setIsSelect(short isSelect) {
		this.isSelect = isSelect;
	}

	/**
	 * Both lists stay null until their setters run, so callers iterating them need a null check.
	 */
	private List<CartGiftGoodsBean> giftGoods;

	public List<CartGiftGoodsBean> getGiftGoods() {
		return giftGoods;
	}

	public void setGiftGoods(List<CartGiftGoodsBean> giftGoods) {
		this.giftGoods = giftGoods;
	}

	public List<ShopcarGoodBean> getGoodsInfos() {
		return goodsInfos;
	}

	public void setGoodsInfos(List<ShopcarGoodBean> goodsInfos) {
		this.goodsInfos = goodsInfos;
	}

	public short getIsSelect() {
		return isSelect;
	}

	public double getLeftTotalLimit() {
		return leftTotalLimit;
	}

	public void setLeftTotalLimit(double leftTotalLimit) {
		this.leftTotalLimit = leftTotalLimit;
	}

	public double getLeftCusLimit() {
		return leftCusLimit;
	}

	public void setLeftCusLimit(double leftCusLimit) {
		this.leftCusLimit = leftCusLimit;
	}

	public double getOrderLimit() {
		return orderLimit;
	}

	public void setOrderLimit(double orderLimit) {
		this.orderLimit = orderLimit;
	}

	private List<ShopcarGoodBean> goodsInfos;
}
