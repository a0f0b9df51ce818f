/*
 * Holds one bound card's fields as the strings the gateway sends, with no checks or conversion.
 * QueryBindCard matches cards by pactNo, and a BindCard with every field null is what it hands out
 * when there is no card.
 */
package com.dorrafen.superpayment.model;

/**
 * 用户绑定的一张银行卡。
 */
public class BindCard {
    /**
     * A string, not a boolean; this class checks no value for it.
     */
    private String available;
    private String bankCode;
    private String bankName;
    private String cardNo;
    private String cardType;
    /**
     * dailyAmount, mobileNo, singleAmount and bankCode have setters only, so this class never
     * reads them back.
     */
    private String dailyAmount;
    private String mobileNo;
    /**
     * The key QueryBindCard compares with its defaultPactNo. A card whose pactNo is null never
     * matches.
     */
    private String pactNo;
    private String singleAmount;
    private String smallIcon;

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setDailyAmount(String dailyAmount) {
        this.dailyAmount = dailyAmount;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getPactNo() {
        return pactNo;
    }

    public void setPactNo(String pactNo) {
        this.pactNo = pactNo;
    }

    public void setSingleAmount(String singleAmount) {
        this.singleAmount = singleAmount;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }
}
