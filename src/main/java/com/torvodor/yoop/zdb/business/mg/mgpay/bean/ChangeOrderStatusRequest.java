/*
 * Carries the three form fields that MGPayService.changeOrderStatus posts; the presenter reads
 * them through the getters.
 */
package com.torvodor.yoop.zdb.business.mg.mgpay.bean;

/**
 * 修改订单支付状态: the order (by its number in the trade mall) and the status it gets; 0 marks an
 * order that is paid on delivery rather than online.
 */
public class ChangeOrderStatusRequest {
    private int mgid;
    private String orderno;
    private short status;

    public int getMgid() {
        return mgid;
    }

    public void setMgid(int mgid) {
        this.mgid = mgid;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public short getStatus() {
        return status;
    }

    public void setStatus(short status) {
        this.status = status;
    }
}
