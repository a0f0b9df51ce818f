/*
 * Pairs an order count with a list of PreGoodsBean entries; both are plain fields with direct
 * getters and setters.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.util.List;

public class GrequencyBean {
    private int orderTimes;

    public int getOrderTimes() {
        return orderTimes;
    }

    public void setOrderTimes(int orderTimes) {
        this.orderTimes = orderTimes;
    }

    /**
     * Null until setList_pgb is called.
     */
    private List<PreGoodsBean> list_pgb;

    public List<PreGoodsBean> getList_pgb() {
        return list_pgb;
    }

    public void setList_pgb(List<PreGoodsBean> list_pgb) {
        this.list_pgb = list_pgb;
    }
}
