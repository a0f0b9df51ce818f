/*
 * Serializable settle order together with the goods lines it covers. Its select flag starts false
 * and belongs to this order alone. The list is stored and returned without copying, so edits made
 * through the getter change the order.
 */
package com.torvodor.yoop.zdb.model;

import java.io.Serializable;
import java.util.List;

/**
 * A micro shop settle order on the account check screen ("data"); select marks it for settling.
 */
public class MicSettleOrderBean implements Serializable {
    private String payDate;
    /**
     * Stored as given; nothing here checks it against the sum of the goods lines' payValue.
     */
    private double payValue;
    private List<MicSettleOrderGoodsBean> goodsitem;
    private boolean select;

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public double getPayValue() {
        return payValue;
    }

    public void setPayValue(double payValue) {
        this.payValue = payValue;
    }

    public List<MicSettleOrderGoodsBean> getGoodsitem() {
        return goodsitem;
    }

    public void setGoodsitem(List<MicSettleOrderGoodsBean> goodsitem) {
        this.goodsitem = goodsitem;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
