/*
 * Plain data holder pairing an optime string with an eid, a vender_eid and a vender_name, exposed
 * through getters and setters; nothing is validated, so unset ints read as 0 and unset strings as
 * null.
 */
package com.torvodor.yoop.zdb.business.message.mscm.bean;

public class CoorpValidBean {


    private String optime;
    private int eid;
    /**
     * Kept separate from eid, so the two ids may differ, and vender_name is set independently of
     * it.
     */
    private int vender_eid;
    private String vender_name;

    public String getOptime() {
        return optime;
    }

    public void setOptime(String optime) {
        this.optime = optime;
    }

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public int getVender_eid() {
        return vender_eid;
    }

    public void setVender_eid(int vender_eid) {
        this.vender_eid = vender_eid;
    }

    public String getVender_name() {
        return vender_name;
    }

    public void setVender_name(String vender_name) {
        this.vender_name = vender_name;
    }
}
