/*
 * Plain data holder for one supplier record: text fields, two coordinates, integer ids, counts and
 * marks, an amount and a score. Each field has a bare getter and setter with no logic, validation
 * or defaults beyond Java's own, so strings start null and numbers start at zero.
 * SupplierDetilsResponse carries an instance as its result, and the class implements Serializable
 * so instances can go where Java serialization is used.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field changes it and earlier serialized instances will then fail to
 * deserialize.
 */
public class SupplierInfoBean implements Serializable{

    /**
     * Every String field may be null when it was never set, so callers must check before using
     * one.
     */
    private String qq;
    private String sellerdsp;
    private String sellerlabel;
    /**
     * Longitude and latitude are primitive doubles, so an unset coordinate reads as 0.0, which is
     * itself a valid point; the value alone can't show whether a position was supplied.
     */
    private double longitude;
    private double latitude;
    private String baiduaddr;
    private String address;
    /**
     * The mgid and eid fields share names and int type with request fields elsewhere, but nothing
     * in this class links or checks them.
     */
    private int mgid;
    private int eid;
    private String ename;
    private String elogo;
    private String eintro;
    private String contact;
    private String contacttele;
    private String contactmobile;
    /**
     * This amount is a binary double, which can't hold every decimal value exactly, so comparisons
     * or sums on it should allow for rounding.
     */
    private double mindeliversum;
    /**
     * The three marks are plain ints; this class gives their values no meaning and checks no
     * range.
     */
    private int coopmark;
    private int paymark;
    private int redpackmark;
    /**
     * The score is a float, narrower than the double fields, so it keeps only about seven
     * significant digits.
     */
    private float sellerscore;
    private int goodscount;
    private int promcount;
    /**
     * This is the only camel-cased field; where the payload is mapped by field name, the key must
     * match this casing exactly.
     */
    private String mgName;
    private int supportrpact;

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getSellerdsp() {
        return sellerdsp;
    }

    public void setSellerdsp(String sellerdsp) {
        this.sellerdsp = sellerdsp;
    }

    public String getSellerlabel() {
        return sellerlabel;
    }

    public void setSellerlabel(String sellerlabel) {
        this.sellerlabel = sellerlabel;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getBaiduaddr() {
        return baiduaddr;
    }

    public void setBaiduaddr(String baiduaddr) {
        this.baiduaddr = baiduaddr;
    }

    public int getMgid() {
        return mgid;
    }

    public void setMgid(int mgid) {
        this.mgid = mgid;
    }

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getElogo() {
        return elogo;
    }

    public void setElogo(String elogo) {
        this.elogo = elogo;
    }

    public String getEintro() {
        return eintro;
    }

    public void setEintro(String eintro) {
        this.eintro = eintro;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContacttele() {
        return contacttele;
    }

    public void setContacttele(String contacttele) {
        this.contacttele = contacttele;
    }

    public String getContactmobile() {
        return contactmobile;
    }

    public void setContactmobile(String contactmobile) {
        this.contactmobile = contactmobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getMindeliversum() {
        return mindeliversum;
    }

    public void setMindeliversum(double mindeliversum) {
        this.mindeliversum = mindeliversum;
    }

    public int getCoopmark() {
        return coopmark;
    }

    public void setCoopmark(int coopmark) {
        this.coopmark = coopmark;
    }

    public int getPaymark() {
        return paymark;
    }

    public void setPaymark(int paymark) {
        this.paymark = paymark;
    }

    public int getRedpackmark() {
        return redpackmark;
    }

    public void setRedpackmark(int redpackmark) {
        this.redpackmark = redpackmark;
    }

    public float getSellerscore() {
        return sellerscore;
    }

    public void setSellerscore(float sellerscore) {
        this.sellerscore = sellerscore;
    }

    public int getGoodscount() {
        return goodscount;
    }

    public void setGoodscount(int goodscount) {
        this.goodscount = goodscount;
    }

    public int getPromcount() {
        return promcount;
    }

    public void setPromcount(int promcount) {
        this.promcount = promcount;
    }

    public String getMgName() {
        return mgName;
    }

    public void setMgName(String mgName) {
        this.mgName = mgName;
    }

    public int getSupportrpact() {
        return supportrpact;
    }

    public void setSupportrpact(int supportrpact) {
        this.supportrpact = supportrpact;
    }
}
