/*
 * Serializable holder of five values with plain getters and setters and no checks: an int
 * vendereid, short paytype and ordertype codes, and deliverydate and message as Strings.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean;

import java.io.Serializable;

public class SubmitVenderBean implements Serializable {

    private int vendereid;
    private short paytype;
    private short ordertype;
    /**
     * Kept as a String, so no date format is enforced here; unset String fields stay null and
     * unset numbers stay 0.
     */
    private String deliverydate;
    private String message;

    public int getVendereid() {
        return vendereid;
    }

    public void setVendereid(int vendereid) {
        this.vendereid = vendereid;
    }

    public short getPaytype() {
        return paytype;
    }

    public void setPaytype(short paytype) {
        this.paytype = paytype;
    }

    public short getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(short ordertype) {
        this.ordertype = ordertype;
    }

    public String getDeliverydate() {
        return deliverydate;
    }

    public void setDeliverydate(String deliverydate) {
        this.deliverydate = deliverydate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
