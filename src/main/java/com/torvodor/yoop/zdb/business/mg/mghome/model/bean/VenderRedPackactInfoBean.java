/*
 * Holds the same red packet activity fields as RedpackactBean: dates, status, type, initiating
 * enterprise, using merchant, and money limits and totals, each with a plain getter and setter.
 * Neither class extends the other, so a field change in one is not carried to the other, and
 * converting between them means copying each field. Values are stored as given, and no total is
 * derived from the others. No serialVersionUID is declared, so the JVM computes one from the class
 * shape, and adding or removing a field makes earlier serialized copies fail to read back.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.model.bean;

import java.io.Serializable;

public class VenderRedPackactInfoBean implements Serializable {
    private long actid;//活动id
    private String title;//Title
    private String bdate;//活动开始日期
    /**
     * bdate and edate are plain text; no parsing or ordering check happens here.
     */
    private String edate;//活动结束日期
    private int status;//状态0未启用、1启用、2暂停、3删除
    /**
     * Any int is kept, so a value other than 1 or 2, such as 4, is stored unchanged.
     */
    private int acttype;//活动类型：1卖家费用承担红包，2平台论坛运营费用承担红包
    private int leadeid;//发起人企业ID
    private String leadename;//发起人企业名称
    /**
     * The enterprise ids are ints while actid is a long; an id that is never set reads as 0.
     */
    private int salereid;//红包使用商家ID，中间表：yp_act_sale_relation企业ID（supplyid）
    private double itemmoney;//单价
    private int itemunit;
    private double buyerlimitvalue;//用户提领金额
    private double salerlimitvalue;//第二阶段红包上限
    private double salerdrawvalue;//第一阶段红包上限
    private double salersurpluses;//商户已提领总额
    private double salerpaidmoney;//商户已发放总额
    /**
     * All amounts are doubles, so arithmetic on them is binary floating point: 0.1 plus 0.2 gives
     * 0.30000000000000004.
     */
    private double salerresiduemoney;//商户剩余发放额度

    public int getSalereid() {
        return salereid;
    }

    public void setSalereid(int salereid) {
        this.salereid = salereid;
    }

    public long getActid() {
        return actid;
    }

    public void setActid(long actid) {
        this.actid = actid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getActtype() {
        return acttype;
    }

    public void setActtype(int acttype) {
        this.acttype = acttype;
    }

    public int getLeadeid() {
        return leadeid;
    }

    public void setLeadeid(int leadeid) {
        this.leadeid = leadeid;
    }

    public String getLeadename() {
        return leadename;
    }

    public void setLeadename(String leadename) {
        this.leadename = leadename;
    }

    public double getItemmoney() {
        return itemmoney;
    }

    public void setItemmoney(double itemmoney) {
        this.itemmoney = itemmoney;
    }

    public int getItemunit() {
        return itemunit;
    }

    public void setItemunit(int itemunit) {
        this.itemunit = itemunit;
    }

    public double getBuyerlimitvalue() {
        return buyerlimitvalue;
    }

    public void setBuyerlimitvalue(double buyerlimitvalue) {
        this.buyerlimitvalue = buyerlimitvalue;
    }

    public double getSalerlimitvalue() {
        return salerlimitvalue;
    }

    public void setSalerlimitvalue(double salerlimitvalue) {
        this.salerlimitvalue = salerlimitvalue;
    }

    public double getSalerdrawvalue() {
        return salerdrawvalue;
    }

    public void setSalerdrawvalue(double salerdrawvalue) {
        this.salerdrawvalue = salerdrawvalue;
    }

    public double getSalersurpluses() {
        return salersurpluses;
    }

    public void setSalersurpluses(double salersurpluses) {
        this.salersurpluses = salersurpluses;
    }

    public double getSalerpaidmoney() {
        return salerpaidmoney;
    }

    public void setSalerpaidmoney(double salerpaidmoney) {
        this.salerpaidmoney = salerpaidmoney;
    }

    public double getSalerresiduemoney() {
        return salerresiduemoney;
    }

    public void setSalerresiduemoney(double salerresiduemoney) {
        this.salerresiduemoney = salerresiduemoney;
    }
}
