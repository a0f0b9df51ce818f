/*
 * Serializable data holder for an optime string, a vender_eid and a goodsid, read and written only
 * through plain getters and setters.
 */
package com.torvodor.yoop.zdb.business.message.mscm.bean;

import java.io.Serializable;

public class NoticeArriveBean implements Serializable{
    private String optime;
    private int vender_eid;
    /**
     * Primitive int, so an unset goodsid reads as 0 rather than null.
     */
    private int goodsid;

    public String getOptime() {
        return optime;
    }

    public void setOptime(String optime) {
        this.optime = optime;
    }

    public int getVender_eid() {
        return vender_eid;
    }

    public void setVender_eid(int vender_eid) {
        this.vender_eid = vender_eid;
    }

    public int getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(int goodsid) {
        this.goodsid = goodsid;
    }
}
