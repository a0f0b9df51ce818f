/*
 * Summary of a return order for one vendor: vendor id and name, a long sheet id, the paid amount,
 * an integer pay rule and a time-out kept as text.
 */
package com.torvodor.yoop.zdb.model.common;

public class ReturnOrder {
    private int venderId;
    private long sheetId;
    private String venderName;
    /**
     * Boxed, like payRules, so both can be null when unset, unlike venderId and sheetId, which
     * default to 0.
     */
    private Double payValue;
    private Integer payRules;
    /**
     * Kept as a String, so this class does no time parsing or comparison.
     */
    private String timeOut;

    public int getVenderId() {
        return venderId;
    }

    public void setVenderId(int venderId) {
        this.venderId = venderId;
    }

    public long getSheetId() {
        return sheetId;
    }

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }

    public String getVenderName() {
        return venderName;
    }

    public void setVenderName(String venderName) {
        this.venderName = venderName;
    }

    public Double getPayValue() {
        return payValue;
    }

    public void setPayValue(Double payValue) {
        this.payValue = payValue;
    }

    public Integer getPayRules() {
        return payRules;
    }

    public void setPayRules(Integer payRules) {
        this.payRules = payRules;
    }

    public String getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(String timeOut) {
        this.timeOut = timeOut;
    }
}
