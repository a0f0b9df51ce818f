/*
 * Plain mutable bean whose switches are ints rather than booleans. No setter checks that values
 * stay within 0/1 or 0 to 23, so callers must keep those ranges.
 */
package com.qualenor.msg_client.message.bean;

/**
 * A user's message settings: each switch is 1 to receive, 0 to refuse (all messages, notices,
 * system and business messages); startime and endtime are the quiet hours (0 to 23).
 */
public class MsgSettingInfo {

    private String muser;
    /**
     * A fresh instance has every switch at 0, refusing everything until the setters run.
     */
    private int recmsg;
    private int recnotice;
    private int recsystem;
    private int recbussiness;
    /**
     * Nothing here decides how a start hour later than the end hour is read.
     */
    private int startime;
    private int endtime;

    public String getMuser() {
        return muser;
    }

    public void setMuser(String muser) {
        this.muser = muser;
    }

    public int getRecmsg() {
        return recmsg;
    }

    public void setRecmsg(int recmsg) {
        this.recmsg = recmsg;
    }

    public int getRecnotice() {
        return recnotice;
    }

    public void setRecnotice(int recnotice) {
        this.recnotice = recnotice;
    }

    public int getRecsystem() {
        return recsystem;
    }

    public void setRecsystem(int recsystem) {
        this.recsystem = recsystem;
    }

    public int getRecbussiness() {
        return recbussiness;
    }

    public void setRecbussiness(int recbussiness) {
        this.recbussiness = recbussiness;
    }

    public int getStartime() {
        return startime;
    }

    public void setStartime(int startime) {
        this.startime = startime;
    }

    public int getEndtime() {
        return endtime;
    }

    public void setEndtime(int endtime) {
        this.endtime = endtime;
    }
}
