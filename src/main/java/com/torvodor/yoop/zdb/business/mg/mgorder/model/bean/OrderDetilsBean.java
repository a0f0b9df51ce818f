/*
 * Holds the full record of one order: identifiers, status codes, contact and delivery fields,
 * payment amounts and the list of goods lines. Every member besides the fields is a plain getter
 * or setter with no validation and no derived values. Each amount, code and date is therefore
 * exactly what was last stored.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also serializes goodsList, so that list and its OrderDetilsGoodsBean
 * elements must be serializable. Without a declared serialVersionUID, any change to the field set
 * alters the computed one, and old serialized copies no longer load.
 */
public class OrderDetilsBean implements Serializable {

    /**
     * orderno is long, matching the long orderno that the order service methods post.
     */
    private long orderno;
    /**
     * status is a short like the status field of the list query; no code in this class interprets
     * it, so any value is accepted.
     */
    private short status;
    private int providereid;
    private String providername;
    private String salesman;
    private String orderfrom;
    private String creator;
    /**
     * createdate and deliverydate are plain strings that are never parsed here, so their format
     * and time zone are whatever was stored.
     */
    private String createdate;
    private int payrules;
    /**
     * paysum, paidsum, crmsum, discsum and oredersum are separate doubles; no method here computes
     * one from another, so any sum or difference among them must be worked out by the caller.
     */
    private double paysum;
    private String paytype;
    private String notes;
    private String contacttele;
    private String contactmobile;
    private String contact;
    private String deliveryaddress;
    private String deliverydate;
    private String ename;
    /**
     * eId has a lower-case e followed by an upper-case I, and its accessors are geteId and seteId
     * rather than getEId.
     */
    private int eId;
    /**
     * goodsList is null until set, so code that reads it, for example to count lines, must check
     * first.
     */
    private List<OrderDetilsGoodsBean> goodsList;
    private String sheetid;
    private String vaddress;
    private String mgname;
    /**
     * This mgid is just a stored value; nothing links it to the mgid the service methods post.
     */
    private int mgid;
    private String qq;
    /**
     * onlinepay and paystatus are stored as short codes without checks, and their meanings are not
     * defined in this class.
     */
    private short onlinepay;
    private double paidsum;
    private double crmsum;
    private double discsum;
    private short paystatus;
    private String vcontact;
    private String vcontacttele;
    private double oredersum;

    public short getOnlinepay() {
        return onlinepay;
    }

    public void setOnlinepay(short onlinepay) {
        this.onlinepay = onlinepay;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public int getMgid() {
        return mgid;
    }

    public void setMgid(int mgid) {
        this.mgid = mgid;
    }

    public String getMgname() {
        return mgname;
    }

    public void setMgname(String mgname) {
        this.mgname = mgname;
    }

    public String getSheetid() {
        return sheetid;
    }

    public void setSheetid(String sheetid) {
        this.sheetid = sheetid;
    }

    public String getVaddress() {
        return vaddress;
    }

    public void setVaddress(String vaddress) {
        this.vaddress = vaddress;
    }

    public List<OrderDetilsGoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<OrderDetilsGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public int getPayrules() {
        return payrules;
    }

    public void setPayrules(int payrules) {
        this.payrules = payrules;
    }


    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getOrderfrom() {
        return orderfrom;
    }

    public void setOrderfrom(String orderfrom) {
        this.orderfrom = orderfrom;
    }

    public String getSalesman() {
        return salesman;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public short getStatus() {
        return status;
    }

    public void setStatus(short status) {
        this.status = status;
    }


    public double getPaidsum() {
        return paidsum;
    }

    public void setPaidsum(double paidsum) {
        this.paidsum = paidsum;
    }


    public short getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(short paystatus) {
        this.paystatus = paystatus;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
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

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getDeliveryaddress() {
        return deliveryaddress;
    }

    public void setDeliveryaddress(String deliveryaddress) {
        this.deliveryaddress = deliveryaddress;
    }

    public String getDeliverydate() {
        return deliverydate;
    }

    public void setDeliverydate(String deliverydate) {
        this.deliverydate = deliverydate;
    }

    public double getPaysum() {
        return paysum;
    }

    public void setPaysum(double paysum) {
        this.paysum = paysum;
    }

    public double getOredersum() {
        return oredersum;
    }

    public void setOredersum(double oredersum) {
        this.oredersum = oredersum;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public double getCrmsum() {
        return crmsum;
    }

    public void setCrmsum(double crmsum) {
        this.crmsum = crmsum;
    }

    public double getDiscsum() {
        return discsum;
    }

    public void setDiscsum(double discsum) {
        this.discsum = discsum;
    }

    public String getProvidername() {
        return providername;
    }

    public void setProvidername(String providername) {
        this.providername = providername;
    }

    public int getProvidereid() {
        return providereid;
    }

    public void setProvidereid(int providereid) {
        this.providereid = providereid;
    }

    public long getOrderno() {
        return orderno;
    }

    public void setOrderno(long orderno) {
        this.orderno = orderno;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public int geteId() {
        return eId;
    }

    public void seteId(int eId) {
        this.eId = eId;
    }

    public String getVcontacttele() {
        return vcontacttele;
    }

    public void setVcontacttele(String vcontacttele) {
        this.vcontacttele = vcontacttele;
    }

    public String getVcontact() {
        return vcontact;
    }

    public void setVcontact(String vcontact) {
        this.vcontact = vcontact;
    }
}
