/*
 * Serializable order record for the packing screen, passed between screens whole together with its
 * list of goods lines. Every field has a getter and a setter except postCode, which is write-only.
 * The order's select flag and each goods line's select flag are separate fields, and setting one
 * never changes another, so any link between them is left to the caller.
 */
package com.torvodor.yoop.zdb.model;

import java.io.Serializable;
import java.util.List;

/**
 * A WeChat order on the packing screen, copied from the micro shop's order details and handed on in
 * the intent ("order"). payment 1 or more means paid in full; sendType 1 is delivery.
 */
public class MicPackGoodsOrderBean implements Serializable {
    private long sheetId;
    private String eidtDate;
    private int payment;
    private int status;
    private int venderId;
    private String venderName;
    private int sendType;
    private String contact;
    private String phone;
    private String address;
    private String postCode;
    private String notes;
    /**
     * Delivery charge is a double kept apart from the goods lines; nothing here adds it to any
     * total.
     */
    private double sendCharge;
    /**
     * Null until setGoodsitem is called or the parsed data supplies it. The getter returns this
     * same list object, so changes made through it, such as ticking lines, alter this order.
     */
    private List<MicPackGoodsOrderGoodsBean> goodsitem;
    /**
     * Defaults to false for a newly made order.
     */
    private boolean select;

    public long getSheetId() {
        return sheetId;
    }

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }

    public String getEidtDate() {
        return eidtDate;
    }

    public void setEidtDate(String eidtDate) {
        this.eidtDate = eidtDate;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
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

    public List<MicPackGoodsOrderGoodsBean> getGoodsitem() {
        return goodsitem;
    }

    /**
     * Stores the list it is given without copying, so the caller and this bean share it.
     */
    public void setGoodsitem(List<MicPackGoodsOrderGoodsBean> goodsitem) {
        this.goodsitem = goodsitem;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
