/*
 * Pairs a list of OrderDetilsGoodsBean entries with an int orderTimes; the accessors only get and
 * set, so the list stays null and orderTimes stays 0 until set.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.model.bean;

import java.util.List;

public class CountGoodsBean {
    private List<OrderDetilsGoodsBean> count_goodList;
    private int orderTimes;

    public int getOrderTimes() {
        return orderTimes;
    }

    public void setOrderTimes(int orderTimes) {
        this.orderTimes = orderTimes;
    }

    public List<OrderDetilsGoodsBean> getCount_goodList() {
        return count_goodList;
    }

    public void setCount_goodList(List<OrderDetilsGoodsBean> count_goodList) {
        this.count_goodList = count_goodList;
    }
}
