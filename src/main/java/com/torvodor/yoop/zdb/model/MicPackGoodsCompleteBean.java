/*
 * Serializable bean that carries one finished packing order between screens as an intent extra, so
 * every field type must stay serializable. Most fields have both a getter and a setter, but
 * payStatus, phone and postCode have setters only. Nothing here checks or derives values: each
 * setter stores exactly what it is given.
 */
package com.torvodor.yoop.zdb.model;

import java.io.Serializable;

/**
 * A delivery order made by packing, shown on the packing complete screen ("list_mpc").
 */
public class MicPackGoodsCompleteBean implements Serializable {
    /**
     * Sheet number, held as a long like the sheetId of the other order beans.
     */
    private long sheetId;
    private int goodsTypes;
    /**
     * rebateValue and payValue are plain doubles with no rounding applied here, so format them
     * before showing them.
     */
    private double rebateValue;
    private int status;
    private int venderId;
    private String venderName;
    private int payStatus;
    private double payValue;
    private int sendType;
    private String contact;
    private String phone;
    private String address;
    private String postCode;

    public long getSheetId() {
        return sheetId;
    }

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }

    public int getGoodsTypes() {
        return goodsTypes;
    }

    public void setGoodsTypes(int goodsTypes) {
        this.goodsTypes = goodsTypes;
    }

    public double getRebateValue() {
        return rebateValue;
    }

    public void setRebateValue(double rebateValue) {
        this.rebateValue = rebateValue;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVenderId() {
        return venderId;
    }

    public void setVenderId(int venderId) {
        this.venderId = venderId;
    }

    public String getVenderName() {
        return venderName;
    }

    public void setVenderName(String venderName) {
        this.venderName = venderName;
    }

    /**
     * Write-only: there is no getter, so the stored status cannot be read back through this class.
     */
    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public double getPayValue() {
        return payValue;
    }

    public void setPayValue(double payValue) {
        this.payValue = payValue;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * phone and postCode are likewise write-only here.
     */
    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }
}
