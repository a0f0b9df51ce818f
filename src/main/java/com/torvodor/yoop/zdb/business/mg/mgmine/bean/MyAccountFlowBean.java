/*
 * Plain holder for one account flow record: two long ids, a creation time, four money values, two
 * int codes and three strings, each behind a getter and setter that store the value unchanged.
 * Unlike the response types beside it, it extends nothing.
 */
package com.torvodor.yoop.zdb.business.mg.mgmine.bean;

public class MyAccountFlowBean {

    private long runningid;
    private long subacctid;
    /**
     * The creation time stays a String as received; nothing here parses or checks its format, so
     * ordering or comparing by time needs the caller to parse it.
     */
    private String createtime;
    /**
     * All money values are doubles, so sums of them can carry binary rounding error; no relation
     * between amount, addfeeval, restval and frontval is enforced here.
     */
    private double amount;
    private double addfeeval;
    private double restval;
    private double frontval;
    /**
     * direction and sheettype are raw int codes; this class defines no constants for them and
     * accepts any value.
     */
    private int direction;
    private int sheettype;
    private String refsheetid;
    private String appid;
    private String remark;

    public long getRunningid() {
        return runningid;
    }

    public void setRunningid(long runningid) {
        this.runningid = runningid;
    }

    public long getSubacctid() {
        return subacctid;
    }

    public void setSubacctid(long subacctid) {
        this.subacctid = subacctid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAddfeeval() {
        return addfeeval;
    }

    public void setAddfeeval(double addfeeval) {
        this.addfeeval = addfeeval;
    }

    public double getRestval() {
        return restval;
    }

    public void setRestval(double restval) {
        this.restval = restval;
    }

    public double getFrontval() {
        return frontval;
    }

    public void setFrontval(double frontval) {
        this.frontval = frontval;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getSheettype() {
        return sheettype;
    }

    public void setSheettype(int sheettype) {
        this.sheettype = sheettype;
    }

    public String getRefsheetid() {
        return refsheetid;
    }

    public void setRefsheetid(String refsheetid) {
        this.refsheetid = refsheetid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
