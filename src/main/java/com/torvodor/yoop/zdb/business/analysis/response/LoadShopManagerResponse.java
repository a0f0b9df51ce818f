/*
 * Holds a shop manager's summary figures as plain fields in a BaseResponse subclass: monthly
 * amount and order count, daily and weekly visits, store name, type and logo, rebate totals and
 * untreated orders. No method computes or checks anything. Each getter returns what its setter
 * last stored, and a field that is never set keeps the Java default of 0, 0.0 or null.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

public class LoadShopManagerResponse extends BaseResponse {

    /**
     * A double, so money values such as 0.1 are held only approximately; round before showing or
     * comparing them.
     */
    private double monthDeliAmount;
    private int monthOrdNumber;//Order quantity
    /**
     * The day and week visit counts are separate fields, and neither is derived from the other
     * here.
     */
    private int dayVisitNumber;
    private int weekVisitNumber;
    /**
     * The name and logo strings stay null until set, so code that displays them must handle null.
     */
    private String mircoShopName;// Store name
    private int mircoShopType;//Store type
    private String mircoShopLogo;//Store logo address
    /**
     * This and monthRebateAmount are independent doubles; setting one never changes the other.
     */
    private double rebateAmount;//The rebate amount
    private double monthRebateAmount;//The rebate amount for this month
    private int untreatedOrdNumber;//untreated order


    public double getMonthDeliAmount() {
        return monthDeliAmount;
    }

    public void setMonthDeliAmount(double monthDeliAmount) {
        this.monthDeliAmount = monthDeliAmount;
    }

    public int getMonthOrdNumber() {
        return monthOrdNumber;
    }

    public void setMonthOrdNumber(int monthOrdNumber) {
        this.monthOrdNumber = monthOrdNumber;
    }

    public int getDayVisitNumber() {
        return dayVisitNumber;
    }

    public void setDayVisitNumber(int dayVisitNumber) {
        this.dayVisitNumber = dayVisitNumber;
    }

    public int getWeekVisitNumber() {
        return weekVisitNumber;
    }

    public void setWeekVisitNumber(int weekVisitNumber) {
        this.weekVisitNumber = weekVisitNumber;
    }

    public String getMircoShopName() {
        return mircoShopName;
    }

    public void setMircoShopName(String mircoShopName) {
        this.mircoShopName = mircoShopName;
    }

    public int getMircoShopType() {
        return mircoShopType;
    }

    public void setMircoShopType(int mircoShopType) {
        this.mircoShopType = mircoShopType;
    }

    public String getMircoShopLogo() {
        return mircoShopLogo;
    }

    public void setMircoShopLogo(String mircoShopLogo) {
        this.mircoShopLogo = mircoShopLogo;
    }


    public double getRebateAmount() {
        return rebateAmount;
    }

    public void setRebateAmount(double rebateAmount) {
        this.rebateAmount = rebateAmount;
    }


    public double getMonthRebateAmount() {
        return monthRebateAmount;
    }

    public void setMonthRebateAmount(double monthRebateAmount) {
        this.monthRebateAmount = monthRebateAmount;
    }

    public int getUntreatedOrdNumber() {
        return untreatedOrdNumber;
    }

    public void setUntreatedOrdNumber(int untreatedOrdNumber) {
        this.untreatedOrdNumber = untreatedOrdNumber;
    }
}
