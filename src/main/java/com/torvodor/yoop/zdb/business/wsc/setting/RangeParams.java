/*
 * Plain mutable holder for six int values: two from/to pairs, FFrom/FTo and SFrom/STo, plus FValue
 * and SValue, each read and written only through its own getter and setter. All six start at 0,
 * and nothing here relates a from value to its to value or to the two values.
 */
package com.torvodor.yoop.zdb.business.wsc.setting;

public class RangeParams {
    private int FFrom;
    private int FTo;
    private int SFrom;
    private int STo;
    private int FValue;
    private int SValue;

    public int getFFrom() {
        return FFrom;
    }

    public void setFFrom(int FFrom) {
        this.FFrom = FFrom;
    }

    public int getFTo() {
        return FTo;
    }

    public void setFTo(int FTo) {
        this.FTo = FTo;
    }

    public int getSFrom() {
        return SFrom;
    }

    public void setSFrom(int SFrom) {
        this.SFrom = SFrom;
    }

    public int getSTo() {
        return STo;
    }

    public void setSTo(int STo) {
        this.STo = STo;
    }

    public int getFValue() {
        return FValue;
    }

    public void setFValue(int FValue) {
        this.FValue = FValue;
    }

    public int getSValue() {
        return SValue;
    }

    public void setSValue(int SValue) {
        this.SValue = SValue;
    }
}
