/*
 * Serializable person record from the login center, holding a numeric person id and a mobile
 * number, each with a getter and a setter.
 */
package com.torvodor.yoop.zdb.business.login.bean;

import java.io.Serializable;

/**
 * 登录中心返回的个人信息
 */
public class PersonInfo implements Serializable {
    /**
     * A long, so it defaults to 0 when the reply omits it.
     */
    private long personid;
    private String mobileno;

    public long getPersonid() {
        return personid;
    }

    public void setPersonid(long personid) {
        this.personid = personid;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }
}
