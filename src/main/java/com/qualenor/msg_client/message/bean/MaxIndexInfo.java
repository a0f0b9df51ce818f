/*
 * Mutable holder with no checks: max_index starts at 0 and setMax_index accepts any value, so
 * keeping it rising is up to the caller.
 */
package com.qualenor.msg_client.message.bean;

/**
 * The highest message center msgId pulled so far for a user ("eid@userId"); mUser is null when no
 * pull has been stored for that user yet.
 */
public class MaxIndexInfo {

    private long max_index;
    private String mUser;

    public long getMax_index() {
        return max_index;
    }

    public void setMax_index(long max_index) {
        this.max_index = max_index;
    }

    public String getmUser() {
        return mUser;
    }

    public void setmUser(String mUser) {
        this.mUser = mUser;
    }
}
