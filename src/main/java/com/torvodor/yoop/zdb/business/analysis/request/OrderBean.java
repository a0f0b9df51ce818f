/*
 * Deprecated BaseBean subclass describing one order: a long sheet id, int status and payFlag, a
 * billDt string, a double payValue, vender name and id, message, contact mobile, address and a
 * list of PicBean items. Every accessor is a plain field read or write with no conversion or
 * checks.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

import com.torvodor.yoop.zdb.model.common.PicBean;

import java.text.DecimalFormat;
import java.util.List;

@Deprecated
public class OrderBean extends BaseBean {
    private long sheetId;
    private int status;
    private String billDt;
    private double payValue;
    private String venderName;
    private int venderId;
    private String message;
    private String contactMobile;
    private String address;
    private int payFlag;

    private DecimalFormat df=new DecimalFormat("#,##0.00");

    /**
     * Null until setItems runs; the list is kept by reference, not copied.
     */
    private List<PicBean> items;

    /**
     * The sheet id accessors are spelled getSheetid and setSheetid with a lowercase i, so callers
     * must use that spelling, and JavaBeans introspection reports the property as sheetid, not
     * sheetId.
     */
    public long getSheetid() {
        return sheetId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getVenderId() {
        return venderId;
    }

    public void setVenderId(int venderId) {
        this.venderId = venderId;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSheetid(long sheetId) {
        this.sheetId = sheetId;
    }

    public String getVenderName() {
        return venderName;
    }

    public void setVenderName(String venderName) {
        this.venderName = venderName;
    }

    public double getPayValue() {
        return payValue;
    }

    public void setPayValue(double payValue) {
        this.payValue = payValue;
    }

    public String getBillDt() {
        return billDt;
    }

    public void setBillDt(String billDt) {
        this.billDt = billDt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<PicBean> getItems() {
        return items;
    }

    public void setItems(List<PicBean> items) {
        this.items = items;
    }

    public int getPayFlag() {
        return payFlag;
    }

    public void setPayFlag(int payFlag) {
        this.payFlag = payFlag;
    }
}
