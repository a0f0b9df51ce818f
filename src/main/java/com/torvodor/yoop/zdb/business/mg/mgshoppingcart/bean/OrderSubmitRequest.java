/*
 * Carries an order submission: a numeric id, an orderfrom string, and one SubmitVenderBean per
 * vendor in the venders list.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean;

import java.io.Serializable;
import java.util.List;

public class OrderSubmitRequest implements Serializable{
    private int mgid;
    private String orderfrom;

    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<SubmitVenderBean> venders;

    public int getMgid() {
        return mgid;
    }

    public void setMgid(int mgid) {
        this.mgid = mgid;
    }

    public String getOrderfrom() {
        return orderfrom;
    }

    public void setOrderfrom(String orderfrom) {
        this.orderfrom = orderfrom;
    }

    public List<SubmitVenderBean> getVenders() {
        return venders;
    }

    public void setVenders(List<SubmitVenderBean> venders) {
        this.venders = venders;
    }
}
