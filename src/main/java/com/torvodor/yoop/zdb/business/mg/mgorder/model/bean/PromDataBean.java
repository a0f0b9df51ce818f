/*
 * Groups the goods of one promotion in an order detail with the promotion title, type, id,
 * quantity and amounts. The goods list holds OrderDetilsGoodsBean entries, and every accessor
 * reads or writes a field directly with no checks.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.model.bean;

import java.util.List;

/**
 * 多赠一 满赠 订单详情
 * 
 */

public class PromDataBean {

    private String title;
    private double setPrice;// 多赠一实付金额
    private double preferAmount;
    /**
     * Quantity is a double here, while qty on each goods entry is an int.
     */
    private double qty;// 数量
    private List<OrderDetilsGoodsBean> goods;// 多赠一和套餐购商品列表
    private String promType;
    private long promId;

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

    public double getPreferAmount() {
        return preferAmount;
    }

    public void setPreferAmount(double preferAmount) {
        this.preferAmount = preferAmount;
    }

    /**
     * Returns the stored list itself, null until setGoods is called, so changes made through the
     * returned list show in this bean.
     */
    public List<OrderDetilsGoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<OrderDetilsGoodsBean> goods) {
        this.goods = goods;
    }

    public String getPromType() {
        return promType;
    }

    public void setPromType(String promType) {
        this.promType = promType;
    }

}
