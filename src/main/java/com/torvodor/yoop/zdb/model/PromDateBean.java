/*
 * Mutable value bean. A filler sets the state, the timer type and the day, hour, minute and second
 * parts of the time left, and the count-down reads them back. Nothing here checks ranges.
 */
package com.torvodor.yoop.zdb.model;

/**
 * What a promotion's count-down shows: its state, which timer text to use and the time left
 * (PromDateUtil fills it).
 */
public class PromDateBean {
    private int state;
    private int timerType;
    /**
     * The time left is split into separate parts. All start at 0, and no part carries over into
     * the next here.
     */
    private int day;
    private int hour;
    private int minute;
    private int second;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTimerType() {
        return timerType;
    }

    public void setTimerType(int timerType) {
        this.timerType = timerType;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
