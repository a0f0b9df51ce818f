/*
 * Read-only record: the fields are private with getters only, so they are filled by whatever maps
 * the server's reply onto them.
 */
package com.torvodor.yoop.zdb.model;

/**
 * An area of the registration server's area query: its id and name, read by the district picker.
 */
public class AreaBean {
    private int areaId;
    private String areaName;

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
