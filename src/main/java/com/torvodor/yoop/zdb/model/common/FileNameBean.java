/*
 * Plain holder pairing a picture URL with an integer version; until set they read back as null and
 * 0.
 */
package com.torvodor.yoop.zdb.model.common;

public class FileNameBean {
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
