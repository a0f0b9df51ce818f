/*
 * Holder for a picture URL and an integer version, with the same two fields as FileNameBean; unset
 * values read back as null and 0.
 */
package com.torvodor.yoop.zdb.model.common;

public class PicBean {
    private String picUrl;
    private int picVersion;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getPicVersion() {
        return picVersion;
    }

    public void setPicVersion(int picVersion) {
        this.picVersion = picVersion;
    }
}
