/*
 * Carries one shop's profile as plain fields, read and written through getters and setters. Being
 * Serializable lets it go into an intent or bundle between screens. The numeric fields areaid,
 * latitude and longitude default to 0 when the server leaves them out. The string fields stay null
 * in that case.
 */
package com.torvodor.yoop.zdb.business.mg.mgmine.bean;

import java.io.Serializable;

/**
 * 我的店铺信息 (mall/bd/mystore/info/detail); Serializable, the "my" screens pass it on.
 */
public class MgPersonInfo implements Serializable {
    private String vendername; // 店铺名称
    private String manager; // 店长
    /**
     * mobilephone, picurl, contacttele, qq and baiduaddr have getters only; nothing in this class
     * writes them, so their values come only from how the object is filled when it is built from
     * the response.
     */
    private String mobilephone;
    private String managermobile; // 店长手机
    private String picurl;
    private int areaid;
    private String areaname;
    private String address;
    private String contact;
    private String contactmobile;
    private String contacttele;
    private String email;
    private String qq;
    /**
     * Latitude and longitude are held as raw doubles; nothing here checks their range, and an
     * unset pair reads as 0, 0.
     */
    private double latitude;
    private double longitude;
    private String baiduaddr;

    public String getVendername() {
        return vendername;
    }

    public void setVendername(String vendername) {
        this.vendername = vendername;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public String getManagermobile() {
        return managermobile;
    }

    public void setManagermobile(String managermobile) {
        this.managermobile = managermobile;
    }

    public String getPicurl() {
        return picurl;
    }

    public int getAreaid() {
        return areaid;
    }

    public void setAreaid(int areaid) {
        this.areaid = areaid;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactmobile() {
        return contactmobile;
    }

    public void setContactmobile(String contactmobile) {
        this.contactmobile = contactmobile;
    }

    public String getContacttele() {
        return contacttele;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQq() {
        return qq;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getBaiduaddr() {
        return baiduaddr;
    }
}
