/*
 * Serializable sales order passed whole to the details screen. It carries contact, delivery and
 * money fields plus its goods lines in items. Every field has a getter and a setter except
 * postCode, which is write-only. Values are stored exactly as set: nothing here derives a total,
 * checks a status or parses the date strings.
 */
package com.torvodor.yoop.zdb.model;

import java.io.Serializable;
import java.util.List;

/**
 * A WeChat sales order handed to the sales details screen ("order").
 */
public class WscWechatOrderBean implements Serializable {
    /**
     * mobilePhone and phone are two separate fields; setting one leaves the other unchanged.
     */
    private String mobilePhone;
    /**
     * Held as a long, the same as sheetId in the packing beans.
     */
    private long sheetId;
    /**
     * editDate and deliveryDate are held as strings, unparsed.
     */
    private String editDate;
    private String deliveryDate;
    /**
     * payValue, rebateValue and sendCharge are separate doubles. Nothing here adds or subtracts
     * them, so any total has to be worked out by the reader.
     */
    private double payValue;
    /**
     * An int count held as given, not recomputed from the size of items.
     */
    private int goodsTypes;
    private double rebateValue;
    private int status;
    private int venderId;
    private String venderName;
    private int sendType;
    private String contact;
    private String phone;
    private String address;
    private String postCode;
    private String notes;
    private double sendCharge;
    /**
     * Null until set. setItems stores the given list and getItems returns that same object, so
     * changes made through either side show in the order.
     */
    private List<WscWechatOrderDetailsBean> items;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public long getSheetId() {
        return sheetId;
    }

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }

    public String getEditDate() {
        return editDate;
    }

    public void setEditDate(String editDate) {
        this.editDate = editDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public double getPayValue() {
        return payValue;
    }

    public void setPayValue(double payValue) {
        this.payValue = payValue;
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

    public String getPhone() {
        return phone;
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

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public double getSendCharge() {
        return sendCharge;
    }

    public void setSendCharge(double sendCharge) {
        this.sendCharge = sendCharge;
    }

    public List<WscWechatOrderDetailsBean> getItems() {
        return items;
    }

    public void setItems(List<WscWechatOrderDetailsBean> items) {
        this.items = items;
    }
}
