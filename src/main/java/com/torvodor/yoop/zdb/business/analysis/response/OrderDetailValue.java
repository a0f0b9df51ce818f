/*
 * Describes one order as a serializable value object: amounts, agent and vendor parties, dates,
 * status and payment codes, contact details and a list of promotion entries. Fields use
 * all-lowercase names, while the getters and setters use camel case. Bean tools therefore see
 * properties such as ackPayMoney, while tools that read fields directly see ackpaymoney, and the
 * two must be kept in step by hand when renaming. No method computes anything: each accessor reads
 * or writes its one field, and unset values stay 0, 0.0 or null.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable covers every field, so the prominfos list and its elements must also be
 * serializable for Java serialization to succeed; PromInfos implements Serializable.
 */
public class OrderDetailValue implements Serializable {

    /**
     * ackpaymoney, paymoney, payvalue, purvalue and discvalue are separate doubles. This class
     * derives none of them from the others, so whoever fills it must keep them consistent.
     */
    private double ackpaymoney;
    private String address;
    private int agentid;
    private String agentname;
    /** 订单ID */
    private long agentsheetid;
    private int agentstatus;
    /**
     * billdt and deliverydt are strings rather than date types, so sorting or comparing them needs
     * parsing by the caller.
     */
    private String billdt;
    private String contactmobile;
    private String deliverydt;
    private double discvalue;
    private int goodscount;
    private String manager;
    private String message;
    /**
     * payflag, payrules, paytype and retflag are bare int codes with no constants defined here;
     * their meaning comes from the data that fills them.
     */
    private int payflag;
    private double paymoney;
    private int payrules;
    private int paytype;
    private double payvalue;
    /**
     * Null until setPromInfos is called; the getter returns the same list object, so callers can
     * change it in place.
     */
    private List<PromInfos> prominfos;
    private double purvalue;
    private String qq;
    private int retflag;
    /**
     * A long kept apart from agentsheetid and exposed as getSheetId versus getAgentSheetId; the
     * two ids are set independently, so take care not to swap them.
     */
    private long sheetid;
    /** 订单状态 */
    private int status;
    /**
     * venderid and agentid are ints, unlike the long sheet ids, so they cannot hold values beyond
     * the int range.
     */
    private int venderid;
    private String vendername;

    public double getAckPayMoney() {
        return this.ackpaymoney;
    }

    public void setAckPayMoney(double ackPayMoney) {
        this.ackpaymoney = ackPayMoney;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAgentId() {
        return this.agentid;
    }

    public void setAgentId(int agentId) {
        this.agentid = agentId;
    }

    public String getAgentName() {
        return this.agentname;
    }

    public void setAgentName(String agentName) {
        this.agentname = agentName;
    }

    public long getAgentSheetId() {
        return this.agentsheetid;
    }

    public void setAgentSheetId(long agentSheetId) {
        this.agentsheetid = agentSheetId;
    }

    /**
     * agentstatus is separate from status; updating one leaves the other unchanged.
     */
    public int getAgentStatus() {
        return this.agentstatus;
    }

    public void setAgentStatus(int agentStatus) {
        this.agentstatus = agentStatus;
    }

    public String getBillDt() {
        return this.billdt;
    }

    public void setBillDt(String billDt) {
        this.billdt = billDt;
    }

    public String getContactMobile() {
        return this.contactmobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactmobile = contactMobile;
    }

    public String getDeliveryDt() {
        return this.deliverydt;
    }

    public void setDeliveryDt(String deliveryDt) {
        this.deliverydt = deliveryDt;
    }

    public double getDiscValue() {
        return this.discvalue;
    }

    public void setDiscValue(double discValue) {
        this.discvalue = discValue;
    }

    public int getGoodsCount() {
        return this.goodscount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodscount = goodsCount;
    }

    public String getManager() {
        return this.manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPayFlag() {
        return this.payflag;
    }

    public void setPayFlag(int payFlag) {
        this.payflag = payFlag;
    }

    public double getPayMoney() {
        return this.paymoney;
    }

    public void setPayMoney(double payMoney) {
        this.paymoney = payMoney;
    }

    public int getPayRules() {
        return this.payrules;
    }

    public void setPayRules(int payRules) {
        this.payrules = payRules;
    }

    public int getPayType() {
        return this.paytype;
    }

    public void setPayType(int payType) {
        this.paytype = payType;
    }

    public double getPayValue() {
        return this.payvalue;
    }

    public void setPayValue(double payValue) {
        this.payvalue = payValue;
    }

    public List<PromInfos> getPromInfos() {
        return this.prominfos;
    }

    public void setPromInfos(List<PromInfos> promInfos) {
        this.prominfos = promInfos;
    }

    public double getPurValue() {
        return this.purvalue;
    }

    public void setPurValue(double purValue) {
        this.purvalue = purValue;
    }

    public String getQq() {
        return this.qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public int getRetFlag() {
        return this.retflag;
    }

    public void setRetFlag(int retFlag) {
        this.retflag = retFlag;
    }

    public long getSheetId() {
        return this.sheetid;
    }

    public void setSheetId(long sheetId) {
        this.sheetid = sheetId;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVenderId() {
        return this.venderid;
    }

    public void setVenderId(int venderId) {
        this.venderid = venderId;
    }

    public String getVenderName() {
        return this.vendername;
    }

    public void setVenderName(String venderName) {
        this.vendername = venderName;
    }
}
