/*
 * Read-only reply record of ids and a status code. siteId is a string while the other ids are
 * longs, and nothing here interprets status.
 */
package com.torvodor.yoop.zdb.model;

/**
 * The enterprise that registration made, as the registration server returns it.
 */
public class LoginBean {
    private long eid;
    private long recordId;
    private String siteId;
    private long userId;
    private int status;

    public long getEid() {
        return eid;
    }

    public long getRecordId() {
        return recordId;
    }

    public String getSiteId() {
        return siteId;
    }

    public long getUserId() {
        return userId;
    }

    public int getStatus() {
        return status;
    }
}
