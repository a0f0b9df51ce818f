/*
 * Serializable, read-only enterprise record from the login center's reply: its eid, name, logo
 * field nlogourl and contact numbers. There are no setters, so its values come only from parsing
 * the reply.
 */
package com.torvodor.yoop.zdb.business.login.bean;

import java.io.Serializable;

/**
 * 登录中心返回的企业信息
 */
public class OrgInfo implements Serializable {
    /**
     * A long here, unlike the String eid of LoginAccountInfo and PreferenceAccountInfo and the int
     * eid of LoginRequest.
     */
    private long eid;
    private String ename;
    private String nlogourl;
    private String contact;
    private String contacttele;
    private String contactmobile;
    private String managermobile;

    public long getEid() {
        return eid;
    }

    public String getEname() {
        return ename;
    }

    public String getNlogourl() {
        return nlogourl;
    }

    public String getContact() {
        return contact;
    }

    public String getContacttele() {
        return contacttele;
    }

    public String getContactmobile() {
        return contactmobile;
    }

    public String getManagermobile() {
        return managermobile;
    }
}
