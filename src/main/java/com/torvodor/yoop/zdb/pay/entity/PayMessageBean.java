/*
 * Pairs a pay URL with the pay type it was created for.
 */
package com.torvodor.yoop.zdb.pay.entity;

public class PayMessageBean {
    /**
     * Starts empty rather than null, so getPayUrl returns null only after setPayUrl(null).
     */
    private String payUrl = "";

    private PayTypeBean bean;

    public PayTypeBean getBean() {
        return bean;
    }

    public void setBean(PayTypeBean bean) {
        this.bean = bean;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
}
