/*
 * Carries one vendor's profile: name and id, manager and contact names with their mobile numbers,
 * area and address, a source code, a saler with an id, a status code, a picture URL and a
 * cooperation flag. All values sit directly on the response, with plain getters and setters and no
 * validation or derived fields.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

public class QueryVenderInfoResponse extends BaseResponse {

    ///商户名
    private String venderName;
    ///商户id
    private int venderId;
    //	业主姓名
    private String manager;
    /**
     * Mobile numbers are plain Strings with no format check.
     */
    private String managerMobile;
    private String contact;

    private String contactMobile;
    private String areaName;
    private String address;
    /**
     * An int with no constants or range check here.
     */
    private int source;///商户来源
    private String saler;
    private int salerId;
    /**
     * A bare int with no range check.
     */
    private int status;
    private String picUrl;
    /**
     * Held as an int rather than a boolean, so callers decide which values mean yes; nothing here
     * restricts it to 0 or 1.
     */
    private int enableCooper;//可合作标志

    public String getVenderName() {
        return venderName;
    }

    public void setVenderName(String venderName) {
        this.venderName = venderName;
    }

    public int getVenderId() {
        return venderId;
    }

    public void setVenderId(int venderId) {
        this.venderId = venderId;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getManagerMobile() {
        return managerMobile;
    }

    public void setManagerMobile(String managerMobile) {
        this.managerMobile = managerMobile;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getSaler() {
        return saler;
    }

    public void setSaler(String saler) {
        this.saler = saler;
    }

    public int getSalerId() {
        return salerId;
    }

    public void setSalerId(int salerId) {
        this.salerId = salerId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getEnableCooper() {
        return enableCooper;
    }

    public void setEnableCooper(int enableCooper) {
        this.enableCooper = enableCooper;
    }
}
