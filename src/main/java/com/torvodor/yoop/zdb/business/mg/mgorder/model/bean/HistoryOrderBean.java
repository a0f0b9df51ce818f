/*
 * Holds one historical order as carried in HistoryOrderResponse.result: supplier id and name,
 * order number, amounts, date, a kind count and its goods lines, plus an isSelect flag. Every
 * accessor just reads or writes a field without checks.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also needs goodslist and its OrderDetilsGoodsBean elements to be
 * serializable; with no serialVersionUID declared, the default is computed from the class shape,
 * so adding or removing fields stops earlier serialized copies from loading.
 */
public class HistoryOrderBean implements Serializable {

    /**
     * providereid : 10
     * providername : test
     * orderno : 12016090700005
     * ordersum : 6397.2
     * discsum : 0
     * orderdate : 2016-09-07 15:34:52
     * kindcount : 2
     * goodslist : [{"goodsid":24,"goodsno":"A12358","goodsname":"精华液","barcode":"45464","amount":10,"orderprice":220,"unprice":640,"unit":"袋","fprice":640,"multiunit":12,"unit_type":2,"unit2":"个","amount1":9,"discount":0,"gifttag":0,"signflag":0,"categoryid":564},{"goodsid":6,"goodsno":"1","goodsname":"精华液","barcode":"988","amount":10,"orderprice":641.7,"unprice":210,"unit":"箱","fprice":210,"multiunit":12,"unit_type":2,"unit2":"个","amount1":20,"discount":0,"gifttag":0,"signflag":0}]
     */

    private int providereid;
    private String providername;
    /**
     * long holds values past int's maximum of 2147483647, which the sample order number above
     * exceeds.
     */
    private long orderno;
    private double ordersum;
    private double discsum;
    /**
     * orderdate is kept as text and never parsed here, so any format passes through.
     */
    private String orderdate;
    /**
     * Stored as given; nothing here keeps it equal to the number of goodslist entries.
     */
    private int kindcount;
    private List<OrderDetilsGoodsBean> goodslist;
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getProvidereid() {
        return providereid;
    }

    public void setProvidereid(int providereid) {
        this.providereid = providereid;
    }

    public String getProvidername() {
        return providername;
    }

    public void setProvidername(String providername) {
        this.providername = providername;
    }

    public long getOrderno() {
        return orderno;
    }

    public void setOrderno(long orderno) {
        this.orderno = orderno;
    }

    public double getOrdersum() {
        return ordersum;
    }

    public void setOrdersum(double ordersum) {
        this.ordersum = ordersum;
    }

    public double getDiscsum() {
        return discsum;
    }

    public void setDiscsum(double discsum) {
        this.discsum = discsum;
    }

    public String getOrderdate() {
        return orderdate;
    }

    public void setOrderdate(String orderdate) {
        this.orderdate = orderdate;
    }

    public int getKindcount() {
        return kindcount;
    }

    public void setKindcount(int kindcount) {
        this.kindcount = kindcount;
    }

    public List<OrderDetilsGoodsBean> getGoodslist() {
        return goodslist;
    }

    public void setGoodslist(List<OrderDetilsGoodsBean> goodslist) {
        this.goodslist = goodslist;
    }


}
