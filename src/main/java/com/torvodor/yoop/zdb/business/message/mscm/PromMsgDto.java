/*
 * Serializable holder for the fields of a promotion message, with plain getters and setters and no
 * logic. Being Serializable lets it be passed in Intent extras or written to serialized streams.
 */
package com.torvodor.yoop.zdb.business.message.mscm;

import java.io.Serializable;

public class PromMsgDto implements Serializable {
    private  String optime;
    private  int eid;
    private  int vender_eid;
    private  int sheet_type;
    /**
     * prom_id is the only long field. Every setter stores its value as given, without validation,
     * and optime stays a raw String.
     */
    private  long prom_id;
    private  int prom_type;

    private int mgid;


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

    public int getSheet_type() {
        return sheet_type;
    }

    public void setSheet_type(int sheet_type) {
        this.sheet_type = sheet_type;
    }

    public long getProm_id() {
        return prom_id;
    }

    public void setProm_id(long prom_id) {
        this.prom_id = prom_id;
    }

    public int getProm_type() {
        return prom_type;
    }

    public void setProm_type(int prom_type) {
        this.prom_type = prom_type;
    }

    public int getMgid() {
        return mgid;
    }

    public void setMgid(int mgid) {
        this.mgid = mgid;
    }
}
