/*
 * Holds one mall entry from a search result: join state and time, an operating-info object and
 * three integer flags, each with a plain getter and setter that does no checking.
 */
package com.torvodor.yoop.zdb.business.mg.mgmall.model.bean;

public class MGMallInfo {
    /**
     * Fields that are never set keep Java defaults, 0 for the ints and null for jointime and
     * operattr, so callers must check the references for null before use.
     */
    private int joinflag;
    private String jointime;
    private MgInfo operattr;
    private int wideareaflag;
    private int newflag;
    private int scaleflag;

    public MgInfo getOperattr() {
        return operattr;
    }

    public void setOperattr(MgInfo operattr) {
        this.operattr = operattr;
    }

    public int getJoinflag() {
        return joinflag;
    }

    public void setJoinflag(int joinflag) {
        this.joinflag = joinflag;
    }

    public String getJointime() {
        return jointime;
    }

    public void setJointime(String jointime) {
        this.jointime = jointime;
    }

    public int getWideareaflag() {
        return wideareaflag;
    }

    public void setWideareaflag(int wideareaflag) {
        this.wideareaflag = wideareaflag;
    }

    public int getNewflag() {
        return newflag;
    }

    public void setNewflag(int newflag) {
        this.newflag = newflag;
    }

    public int getScaleflag() {
        return scaleflag;
    }

    public void setScaleflag(int scaleflag) {
        this.scaleflag = scaleflag;
    }
}
