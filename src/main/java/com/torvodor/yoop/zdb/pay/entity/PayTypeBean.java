/*
 * Describes one pay channel offered to the user: its id, display name and icon.
 */
package com.torvodor.yoop.zdb.pay.entity;

import java.io.Serializable;

public class PayTypeBean implements Serializable {
    /**
     * Fields are all lower case while accessors use camel case; a field-based mapper such as Gson
     * reads and writes the keys channelid, channelname and icon.
     */
    private String channelid;

    private String channelname;

    private String icon;

    public String getChannelId() {
        return channelid;
    }

    public void setChannelId(String channelId) {
        this.channelid = channelId;
    }

    public String getChannelName() {
        return channelname;
    }

    public void setChannelName(String channelName) {
        this.channelname = channelName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
