/*
 * Mutable chart point. value is a boxed Double, so it can be null, and unboxing a null value
 * throws NullPointerException.
 */
package com.torvodor.yoop.zdb.model;

/**
 * One point of a statistics line: its label on the x axis and its value.
 */
public class StatisticsInfo {
    private String xWord;
    private Double value;

    public String getxWord() {
        return xWord;
    }

    public void setxWord(String xWord) {
        this.xWord = xWord;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }
}
