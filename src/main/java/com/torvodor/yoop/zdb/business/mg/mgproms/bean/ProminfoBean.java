/*
 * Holds the header data of a promotion as plain fields with getters and setters and no logic;
 * PromsDetilsBean carries one instance as prominfo. The start and end dates are kept as strings
 * and are never parsed or compared here, so their format is whatever the source supplied.
 */
package com.torvodor.yoop.zdb.business.mg.mgproms.bean;

public class ProminfoBean {
    /**
     * proId and eid are numeric identifiers kept as long and int. ruleDsp, applyApp and status
     * have no comment and are stored exactly as given.
     */
    private long proId;
    private int eid;
    private String title;//促销标题
    private String notes;//促销描述
    private String bDate;//开始时间
    private String eDate;//结束时间
    private int periodType;//频率类型
    private String ruleDsp;
    private short promType;//优惠方式
    private short applyApp;
    private short saleMode;//销售模式
    private short status;
    private String ename;//供应商名字
    /**
     * Kept as a double, so a fractional starting quantity passes through unchanged.
     */
    private double minPackages;//商品起订量

    public double getMinPackages() {
        return minPackages;
    }

    public void setMinPackages(double minPackages) {
        this.minPackages = minPackages;
    }

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public short getApplyApp() {
        return applyApp;
    }

    public void setApplyApp(short applyApp) {
        this.applyApp = applyApp;
    }

    public short getSaleMode() {
        return saleMode;
    }

    public void setSaleMode(short saleMode) {
        this.saleMode = saleMode;
    }

    public short getStatus() {
        return status;
    }

    public void setStatus(short status) {
        this.status = status;
    }

    /**
     * The date accessors are named geteDate/seteDate and getbDate/setbDate, keeping the lowercase
     * letter of the field names, and callers must use these exact names.
     */
    public String geteDate() {
        return eDate;
    }

    public void seteDate(String eDate) {
        this.eDate = eDate;
    }

    public String getbDate() {
        return bDate;
    }

    public void setbDate(String bDate) {
        this.bDate = bDate;
    }

    public int getPeriodType() {
        return periodType;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    public short getPromType() {
        return promType;
    }

    public void setPromType(short promType) {
        this.promType = promType;
    }

    public String getRuleDsp() {
        return ruleDsp;
    }

    public void setRuleDsp(String ruleDsp) {
        this.ruleDsp = ruleDsp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getProId() {
        return proId;
    }

    public void setProId(long proId) {
        this.proId = proId;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }
}
