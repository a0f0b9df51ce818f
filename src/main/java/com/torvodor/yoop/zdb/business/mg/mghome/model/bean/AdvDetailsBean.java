/*
 * Carries one advert picture's address, caption, target type and target ids, all read through
 * getters; eid is the only field with a setter, so it is the one value code can change after
 * parsing.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.model.bean;

import java.io.Serializable;

/**
 * One picture of an advert area, parsed from AdvBean.advcontent. advtype tells what a tap opens:
 * 1 a shop (eid), 2 a promotion, 3 a goods detail (refid "id&x&y"), -1 nothing.
 */
public class AdvDetailsBean implements Serializable {
    private String picurl; // 图片路径
    private String notes; // 说明文字
    private int advtype; // 跳转类型
    /**
     * A number, while the other link target, refid, is text.
     */
    private int eid; // 商户id
    private String refid; // 关联id

    public String getPicurl() {
        return picurl;
    }

    public String getNotes() {
        return notes;
    }

    public int getAdvtype() {
        return advtype;
    }

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public String getRefid() {
        return refid;
    }
}
