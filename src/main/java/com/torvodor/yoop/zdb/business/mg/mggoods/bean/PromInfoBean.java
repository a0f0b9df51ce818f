/*
 * Holds promotion details for a GoodsInfoBean: an id, a title, a type code and type title, rule
 * text, begin and end dates, and promotional bulk and pack prices. It is plain Serializable state
 * with no logic.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.bean;

import java.io.Serializable;

/**
 * The class is Serializable, so it can travel inside Java-serialized data. Its field names differ
 * from AttentionProminfoBean's, so the two can't be mapped by name.
 */
public class PromInfoBean implements Serializable{

    /**
     * The promotion id is a long, as in AttentionProminfoBean.proid.
     */
    private long promid;
    private String titile;
    private int promtype;
    private String typetile;
    private String ruledsp;
    /**
     * Dates are plain strings. No format is enforced, and nothing checks that bdate falls before
     * edate.
     */
    private String bdate;
    private String edate;
    /**
     * Promotional prices are doubles that read 0.0 when unset, so 0.0 can't by itself tell "free"
     * apart from "not provided".
     */
    private double bulkpromprice;
    private double packpromprice;

    public long getPromid() {
        return promid;
    }

    public void setPromid(long promid) {
        this.promid = promid;
    }

    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    public int getPromtype() {
        return promtype;
    }

    public void setPromtype(int promtype) {
        this.promtype = promtype;
    }

    public String getTypetile() {
        return typetile;
    }

    public void setTypetile(String typetile) {
        this.typetile = typetile;
    }

    public String getRuledsp() {
        return ruledsp;
    }

    public void setRuledsp(String ruledsp) {
        this.ruledsp = ruledsp;
    }

    public String getBdate() {
        return bdate;
    }

    public void setBdate(String bdate) {
        this.bdate = bdate;
    }

    public String getEdate() {
        return edate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public double getBulkpromprice() {
        return bulkpromprice;
    }

    public void setBulkpromprice(double bulkpromprice) {
        this.bulkpromprice = bulkpromprice;
    }

    public double getPackpromprice() {
        return packpromprice;
    }

    public void setPackpromprice(double packpromprice) {
        this.packpromprice = packpromprice;
    }
}
