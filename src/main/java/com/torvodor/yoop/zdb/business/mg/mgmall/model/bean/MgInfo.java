/*
 * Plain data object whose fields are filled when it is parsed. Code can change only mgid,
 * aliasname and the three contact fields through setters, so an object filled only through setters
 * has null logo, intro, qq, jointype and distributearea, and 0 for dealernum and wideareaflag.
 */
package com.torvodor.yoop.zdb.business.mg.mgmall.model.bean;

import java.io.Serializable;

/**
 * 商圈信息: one trade mall as the search list, the mall detail and the mall screens pass it on
 * (Serializable, so it travels in intents and fragment arguments under "mgInfo" / "key_mginfo").
 */
public class MgInfo implements Serializable {
    /**
     * The id MGHomeActivity passes to its presenter to ask for the mall's details.
     */
    private int mgid; // 商圈id
    private String aliasname; // 商圈名称
    private String logo; // logo图片路径
    private int dealernum; // 商户数量
    private String intro; // 简介
    private String contact; // 联系人
    private String contactmobile; // 联系人手机
    private String contacttele; // 联系电话
    private String qq;
    /**
     * Compared as text; "notallow" is the one value named here.
     */
    private String jointype; // 入圈方式, "notallow" 不可申请
    private String distributearea; // 配送范围
    /**
     * An int flag with the two values listed, not a boolean.
     */
    private int wideareaflag; // 0局域商圈 1广域商圈

    public int getMgid() {
        return mgid;
    }

    public void setMgid(int mgid) {
        this.mgid = mgid;
    }

    public String getAliasname() {
        return aliasname;
    }

    public void setAliasname(String aliasname) {
        this.aliasname = aliasname;
    }

    public String getLogo() {
        return logo;
    }

    public int getDealernum() {
        return dealernum;
    }

    public String getIntro() {
        return intro;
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

    public void setContacttele(String contacttele) {
        this.contacttele = contacttele;
    }

    public String getQq() {
        return qq;
    }

    public String getJointype() {
        return jointype;
    }

    public String getDistributearea() {
        return distributearea;
    }

    public int getWideareaflag() {
        return wideareaflag;
    }
}
