/*
 * Describes one promotion attached to a cart item. It holds an id, title and type, and display
 * texts for the rule and its per-customer, per-order and total limits. It also has a threshold
 * quantity with a unit code, a set price, whether and by how much the discount applies, the
 * remaining limits, and lists of fixed goods and gift goods. Each setter stores its argument and
 * each getter returns it, with no computation or checks. Unlike the other cart beans in this
 * package, it does not implement Serializable.
 */
package com.torvodor.yoop.zdb.business.shoppingcar.model;

import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.CartGiftGoodsBean;

import java.util.List;

public class ShoppingCartPromBean {
    private long promId;
    private String title;
    private short promType;
    private String typeTile;
    private String ruleDsp;
    private String cusRuleDsp;
    private String orderRuleDsp;
    private String totalRuleDsp;
    /**
     * qty pairs with unit, a short code that this class stores but does not interpret.
     */
    private double qty;
    private short unit;
    private double setPrice;
    /**
     * Short flag for whether the discount in preferAmount is earned. The two fields are set
     * separately, so one is not derived from the other.
     */
    private short isGetPrefer;
    private double preferAmount;
    /**
     * Records the cart entry this promotion belongs to. It is independent of
     * ShoppingCartGoodBean's cartId, so both must be set to match.
     */
    private long cartId;
    private short isSelect;
    private double canSalaQty;
    /**
     * Short code stored as given; no method here reads it for any decision.
     */
    private short applyApp;
    /**
     * 此时也还剩Qty的个数就达到上限了
     */
    private double orderLimit;
    /**
     * 用户在总数限制下还可以买多少个
     */
    private double leftTotalLimit;
    /**
     * 用户在个数限制下还可以买多少个
     */
    private double leftCusLimit;


    /**
     * Both lists are null until set and are kept by reference, so edits through the returned lists
     * change what this bean holds.
     */
    private List<ShopcarFixGoodBean> fixGoodsInfos;
    private List<CartGiftGoodsBean> giftGoods;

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
     * Reads the same isSelect field as getIsSelect(), so either name returns the current value set
     * by setIsSelect.
     */
    public short isSelect() {
        return isSelect;
    }

    public void setIsSelect(short select) {
        isSelect = select;
    }

    public double getCanSalaQty() {
        return canSalaQty;
    }

    public void setCanSalaQty(double canSalaQty) {
        this.canSalaQty = canSalaQty;
    }

    public List<CartGiftGoodsBean> getGiftGoods() {
        return giftGoods;
    }

    public void setGiftGoods(List<CartGiftGoodsBean> giftGoods) {
        this.giftGoods = giftGoods;
    }

    public short getIsSelect() {
        return isSelect;
    }

    public List<ShopcarFixGoodBean> getFixGoodsInfos() {
        return fixGoodsInfos;
    }

    public void setFixGoodsInfos(List<ShopcarFixGoodBean> fixGoodsInfos) {
        this.fixGoodsInfos = fixGoodsInfos;
    }

    public String getTotalRuleDsp() {
        return totalRuleDsp;
    }

    public void setTotalRuleDsp(String totalRuleDsp) {
        this.totalRuleDsp = totalRuleDsp;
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

    /**
     * Stored alongside the two other remaining limits. None of the three is recalculated from qty
     * or the rule texts in this class.
     */
    public double getOrderLimit() {
        return orderLimit;
    }

    public void setOrderLimit(double orderLimit) {
        this.orderLimit = orderLimit;
    }

    public short getApplyApp() {
        return applyApp;
    }

    public void setApplyApp(short applyApp) {
        this.applyApp = applyApp;
    }
}
