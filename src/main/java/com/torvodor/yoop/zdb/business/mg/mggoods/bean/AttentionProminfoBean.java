/*
 * Holds the promotion data nested in an AttentionGoodinfoBean: an id, a title, a type code and
 * type title, rule text, begin and end dates, and promotional bulk and pack prices. It is plain
 * state with no logic.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.bean;

/**
 * Its fields match PromInfoBean's in type but use different names (proid/promid, title/titile,
 * typetitle/typetile), and this class is not Serializable, so conversion between the two has to go
 * field by field.
 */
public class AttentionProminfoBean {

    private long proid;
    private String title;
    private int promtype;
    private String typetitle;
    private String ruledsp;
    /**
     * The dates are kept as strings. Nothing here parses, orders or checks them, so comparing
     * bdate with edate needs parsing by the caller.
     */
    private String bdate;
    private String edate;
    /**
     * The promotional prices pair with the owning goods' bulkprice and packprice, and they default
     * to 0.0 when not set.
     */
    private double bulkpromprice;
    private double packpromprice;

    public long getProid() {
        return proid;
    }

    public void setProid(long proid) {
        this.proid = proid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPromtype() {
        return promtype;
    }

    public void setPromtype(int promtype) {
        this.promtype = promtype;
    }

    public String getTypetitle() {
        return typetitle;
    }

    public void setTypetitle(String typetitle) {
        this.typetitle = typetitle;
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
