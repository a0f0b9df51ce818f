/*
 * Carries one order's payment context as a Serializable bean: server addresses, session, amount,
 * order and trade numbers, vendor, contact and sales-person details, and the chosen pay type. It
 * holds only private fields with plain getters and setters and runs no logic, so any checks on the
 * values fall to its callers. Every field is a primitive or a String, so the whole object can be
 * written by Java serialization, for example into an Intent extra.
 */
package com.torvodor.yoop.zdb.pay.entity;

import java.io.Serializable;

public class OrderMessageBean implements Serializable {
    /**
     * Pinning the serial version keeps serialized copies readable after the class changes;
     * changing the number makes older serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -5355092237524149167L;
    /**
     * 账务平台网址
     */
    private String baseUrl;
    /**
     * Defaults to null, like every String field here, until its setter runs.
     */
    private String sessionId;
    //订单金额
    private double payValue;
    /**
     * 付款方式
     */
    private String payType;
    /**
     * 订单号
     */
    private long sheetId;

    /**
     * A String trade number, the same type MGPayService.reqPayResult posts as tradeNo.
     */
    private String tradeNo;
    /**
     * 终端供应商编号
     */
    private int mgId;
    /**
     * 供应商编号
     */
    private int eid;
    private String venderName;
    /**
     * 供应商业务员名称
     */
    private String contactorName;
    /**
     * 供应商业务员电话
     */
    private String contactPhone;
    /**
     * 访销员编号
     */
    private int userId;
    /**
     * 访销员名称
     */
    private String salemenName;
    /**
     * 访销员电话
     */
    private String salemenPhone;
    /**
     * true-外网
     */
    private boolean isRelease;
    /**
     * 获取需要的供应商支付方式的接口
     */
    private String reqPayTypeUrl;
    /**
     * 获取支付链接的接口
     */
    private String reqPayParamUrl;
    private String reqPayResultUrl;
    /**
     * app来源编号
     */
    private int appType;
    /**
     * 终端商编号
     */
    private long venderId;
    /**
     * 选择的支付方式编号
     */
    private String payTypeId;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * The field is named isRelease but the bean property is release, so the accessors are
     * isRelease() and setRelease(boolean); a field-based mapper would use the key isRelease
     * instead.
     */
    public boolean isRelease() {
        return isRelease;
    }

    public void setRelease(boolean release) {
        isRelease = release;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getReqPayResultUrl() {
        return reqPayResultUrl;
    }

    public void setReqPayResultUrl(String reqPayResultUrl) {
        this.reqPayResultUrl = reqPayResultUrl;
    }

    public String getVenderName() {
        return venderName;
    }

    public void setVenderName(String venderName) {
        this.venderName = venderName;
    }

    public String getReqPayTypeUrl() {
        return reqPayTypeUrl;
    }

    public void setReqPayTypeUrl(String reqPayTypeUrl) {
        this.reqPayTypeUrl = reqPayTypeUrl;
    }

    public String getReqPayParamUrl() {
        return reqPayParamUrl;
    }

    public void setReqPayParamUrl(String reqPayParamUrl) {
        this.reqPayParamUrl = reqPayParamUrl;
    }

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * venderId is a long while eid and mgId are int; MGPayService likewise posts vendeid as a long
     * and mgid as an int, so no narrowing is needed.
     */
    public long getVenderId() {
        return venderId;
    }

    public void setVenderId(long venderId) {
        this.venderId = venderId;
    }

    /**
     * sheetId is a long, the same type reqPayUrl posts as orderno; it is 0 until set.
     */
    public long getSheetId() {
        return sheetId;
    }

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }

    public String getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(String payTypeId) {
        this.payTypeId = payTypeId;
    }

    public String getContactorName() {
        return contactorName;
    }

    public void setContactorName(String contactorName) {
        this.contactorName = contactorName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getSalemenName() {
        return salemenName;
    }

    public void setSalemenName(String salemenName) {
        this.salemenName = salemenName;
    }

    public String getSalemenPhone() {
        return salemenPhone;
    }

    public void setSalemenPhone(String salemenPhone) {
        this.salemenPhone = salemenPhone;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    /**
     * payValue is a binary double, so an amount like 0.1 is stored approximately; round or format
     * it before showing or comparing.
     */
    public double getPayValue() {
        return payValue;
    }

    public void setPayValue(double payValue) {
        this.payValue = payValue;
    }

    public int getMgId() {
        return mgId;
    }

    public void setMgId(int mgId) {
        this.mgId = mgId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
