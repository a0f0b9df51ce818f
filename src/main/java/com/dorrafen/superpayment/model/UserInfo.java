/*
 * Carries a payment account's details, all as plain strings filled through setters and read
 * through getters. Nothing here parses, validates or converts a value, so amounts, times and
 * statuses reach callers exactly as they were set. Any field that was never set reads as null.
 */
package com.dorrafen.superpayment.model;

/**
 * 支付账户的用户信息。
 */
public class UserInfo {
    /**
     * Level and status are opaque strings; what each value means is decided by the code that
     * compares them, not by this class.
     */
    private String accountLevel;
    private String accountStatus;
    /**
     * Balance and its quota are text, not numbers, so callers must parse them before comparing
     * them; a null or non-numeric value passes through unchanged.
     */
    private String balance;
    private String balanceQuota;
    /**
     * The certificate number and the mobile number are stored in full as given; this class applies
     * no masking.
     */
    private String certNo;
    private String certifyStatus;
    /**
     * failReason is kept beside certifyStatus and holds whatever text was set; it is not cleared
     * when the status changes, because the two setters are independent.
     */
    private String failReason;
    private String havePayPassword;
    private String licenseValidTime;
    /**
     * The micro-payment limit and its status are independent strings; setting one does not update
     * the other.
     */
    private String microMaxAmount;
    private String microPayStatus;
    private String mobileNo;
    private String openPayAccountTime;
    private String realName;
    private String remind;
    private String resultMessage;
    /**
     * serverTime and the other time fields are strings in whatever format was set; nothing here
     * turns them into dates.
     */
    private String serverTime;
    private String updateValidityStatus;
    private String userId;

    public String getAccountLevel() {
        return accountLevel;
    }

    public void setAccountLevel(String accountLevel) {
        this.accountLevel = accountLevel;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalanceQuota() {
        return balanceQuota;
    }

    public void setBalanceQuota(String balanceQuota) {
        this.balanceQuota = balanceQuota;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getCertifyStatus() {
        return certifyStatus;
    }

    public void setCertifyStatus(String certifyStatus) {
        this.certifyStatus = certifyStatus;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setHavePayPassword(String havePayPassword) {
        this.havePayPassword = havePayPassword;
    }

    public String getLicenseValidTime() {
        return licenseValidTime;
    }

    public void setLicenseValidTime(String licenseValidTime) {
        this.licenseValidTime = licenseValidTime;
    }

    public String getMicroMaxAmount() {
        return microMaxAmount;
    }

    public void setMicroMaxAmount(String microMaxAmount) {
        this.microMaxAmount = microMaxAmount;
    }

    public String getMicroPayStatus() {
        return microPayStatus;
    }

    public void setMicroPayStatus(String microPayStatus) {
        this.microPayStatus = microPayStatus;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setOpenPayAccountTime(String openPayAccountTime) {
        this.openPayAccountTime = openPayAccountTime;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getUpdateValidityStatus() {
        return updateValidityStatus;
    }

    public void setUpdateValidityStatus(String updateValidityStatus) {
        this.updateValidityStatus = updateValidityStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
