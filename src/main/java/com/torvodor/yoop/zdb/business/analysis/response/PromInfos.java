/*
 * Describes one promotion entry: a reduction amount, id, type, quantity, a set price, a title and
 * the goods it covers. It is serializable like OrderDetailValue, which holds a list of these.
 * Fields are lowercase while the accessors use camel case, and each accessor only reads or writes
 * its one field.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.io.Serializable;
import java.util.List;

public class PromInfos implements Serializable {
    /** 促销代金减免 */
    private double preferamount;
    /** 促销ID */
    private long promid;
    /** 促销类型 */
    private short promtype;
    /** 促销数量 */
    private double qty;
    /**
     * A separate double from preferamount; neither is derived from qty or from the goods list
     * here.
     */
    private double setprice;
    /** 促销标题 */
    private String title;
    /**
     * Null until setGoods is called; the getter returns the stored list itself rather than a copy.
     */
    private List<GoodsInfo> goods;

    public double getPreferAmount() {
        return this.preferamount;
    }

    public void setPreferAmount(double preferAmount) {
        this.preferamount = preferAmount;
    }

    public long getPromId() {
        return this.promid;
    }

    public void setPromId(long promId) {
        this.promid = promId;
    }

    public short getPromType() {
        return this.promtype;
    }

    /**
     * Takes a short, so any int argument, even a literal such as 3, needs an explicit cast, as in
     * setPromType((short) 3).
     */
    public void setPromType(short promType) {
        this.promtype = promType;
    }

    public double getQty() {
        return this.qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public double getSetPrice() {
        return this.setprice;
    }

    public void setSetPrice(double setPrice) {
        this.setprice = setPrice;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<GoodsInfo> getGoods() {
        return this.goods;
    }

    public void setGoods(List<GoodsInfo> goods) {
        this.goods = goods;
    }
}
