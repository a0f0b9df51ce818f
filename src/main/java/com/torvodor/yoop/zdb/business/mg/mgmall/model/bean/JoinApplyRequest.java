/*
 * Holds three values set by the caller through setters and read back by getters. Nothing is
 * checked, so an unset mgid stays 0 and an unset contact or mobile stays null.
 */
package com.torvodor.yoop.zdb.business.mg.mgmall.model.bean;

/**
 * 申请加入商圈: the mall and the contact details that MGMallModel.joinApply posts.
 */
public class JoinApplyRequest {
    /**
     * The mall applied to.
     */
    private int mgid;
    private String contact; // 联系人
    private String mobile; // 联系电话

    public int getMgid() {
        return mgid;
    }

    public void setMgid(int mgid) {
        this.mgid = mgid;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
