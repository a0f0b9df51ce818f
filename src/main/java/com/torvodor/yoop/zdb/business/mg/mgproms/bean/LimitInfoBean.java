/*
 * Holds one promotion's limit rule as plain fields with getters and setters, with no logic or
 * checks; PromsDetilsBean carries one instance as limitInfo. Each limit amount is a double paired
 * with a short unit code held in its own field, so an amount means nothing without that unit. The
 * unit codes are not interpreted anywhere in this class. Numbers that are never set read as zero.
 */
package com.torvodor.yoop.zdb.business.mg.mgproms.bean;

/**
 * 限购信息
 */
public class LimitInfoBean {

    private long ruleId;//规则ID
    private short freqType;//频率类型
    /**
     * condType, setPrice and origPrice together describe the amount condition of the rule; both
     * prices are kept as double values with no rounding here.
     */
    private short condType;//结算金额类型
    private double setPrice;//向上限定金额
    private double origPrice;//结算金额
    /**
     * preferType and preferValue are stored independently, and nothing here checks that the value
     * fits the type.
     */
    private short preferType;//优惠类型
    private double preferValue;//优惠值
    /**
     * The three limits cover the whole promotion, one customer per order and one sheet per order.
     * Each is followed by its own unit field, and the two must be read together.
     */
    private double totalLimit;//全场限购量
    private short totalLimitUnit;//全场限购量单位
    private double customerLimit;//客户单次限购量
    private short customerLimitUnit;//客户单次限购量单位
    private double sheetLimit;//单据单次限购量
    private short sheetLimitUnit;//单据单次限购量单位
    /**
     * limitUsed and qty are separate values: the first is what the current customer has already
     * ordered against the limit, and the second is an ordered quantity whose unit is held in unit.
     */
    private double limitUsed;//当前客户已订货量
    private double qty;//已订货数量
    private short unit;//已订货数量单位

    public long getRuleId() {
        return ruleId;
    }

    public void setRuleId(long ruleId) {
        this.ruleId = ruleId;
    }

    public short getFreqType() {
        return freqType;
    }

    public void setFreqType(short freqType) {
        this.freqType = freqType;
    }

    public short getCondType() {
        return condType;
    }

    public void setCondType(short condType) {
        this.condType = condType;
    }

    public double getSetPrice() {
        return setPrice;
    }

    public void setSetPrice(double setPrice) {
        this.setPrice = setPrice;
    }

    public double getOrigPrice() {
        return origPrice;
    }

    public void setOrigPrice(double origPrice) {
        this.origPrice = origPrice;
    }

    public short getPreferType() {
        return preferType;
    }

    public void setPreferType(short preferType) {
        this.preferType = preferType;
    }

    public double getPreferValue() {
        return preferValue;
    }

    public void setPreferValue(double preferValue) {
        this.preferValue = preferValue;
    }

    public double getTotalLimit() {
        return totalLimit;
    }

    public void setTotalLimit(double totalLimit) {
        this.totalLimit = totalLimit;
    }

    public short getTotalLimitUnit() {
        return totalLimitUnit;
    }

    public void setTotalLimitUnit(short totalLimitUnit) {
        this.totalLimitUnit = totalLimitUnit;
    }

    public double getCustomerLimit() {
        return customerLimit;
    }

    public void setCustomerLimit(double customerLimit) {
        this.customerLimit = customerLimit;
    }

    public short getCustomerLimitUnit() {
        return customerLimitUnit;
    }

    public void setCustomerLimitUnit(short customerLimitUnit) {
        this.customerLimitUnit = customerLimitUnit;
    }

    public double getSheetLimit() {
        return sheetLimit;
    }

    public void setSheetLimit(double sheetLimit) {
        this.sheetLimit = sheetLimit;
    }

    public short getSheetLimitUnit() {
        return sheetLimitUnit;
    }

    public void setSheetLimitUnit(short sheetLimitUnit) {
        this.sheetLimitUnit = sheetLimitUnit;
    }

    public double getLimitUsed() {
        return limitUsed;
    }

    public void setLimitUsed(double limitUsed) {
        this.limitUsed = limitUsed;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public short getUnit() {
        return unit;
    }

    public void setUnit(short unit) {
        this.unit = unit;
    }
}
