/*
 * Getters only and the fields are never set in this code, so unfilled values read 0 and null.
 */
package com.qualenor.msg_client.message.bean;

/**
 * The msgData of a supplier cooperation message: the supplier's enterprise id and name.
 */
public class CooprateMessageDataDto {

    private int vender_eid;
    private String vender_name;

    public int getVender_eid() {
        return vender_eid;
    }

    public String getVender_name() {
        return vender_name;
    }
}
