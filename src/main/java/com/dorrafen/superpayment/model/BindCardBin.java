/*
 * Holds the gateway's card-bin reply as strings. bankCode, cardNo and numbers can only be set,
 * while the bank name, card type, limits and icon can be read back.
 */
package com.dorrafen.superpayment.model;

/**
 * 卡bin信息：卡所属银行、卡类型以及单笔、日累计限额。
 */
public class BindCardBin {
    private String bankCode;
    private String bankName;
    private String cardNo;
    private String cardType;
    /**
     * The limits stay strings here, so a caller comparing an amount against them has to parse both
     * values.
     */
    private String dailyAmount;
    private String numbers;
    private String singleAmount;
    private String smallIcon;

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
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

    public String getDailyAmount() {
        return dailyAmount;
    }

    public void setDailyAmount(String dailyAmount) {
        this.dailyAmount = dailyAmount;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public String getSingleAmount() {
        return singleAmount;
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
