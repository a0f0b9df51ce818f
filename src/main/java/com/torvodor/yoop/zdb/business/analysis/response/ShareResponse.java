/*
 * Holds the three values of a share (title, link address and picture address) as read-only
 * strings.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

/**
 * What sharing the app sends: a title, the link and a picture.
 */
public class ShareResponse extends BaseResponse {
    private String title;
    private String linkUrl;
    private String picUrl;

    public String getTitle() {
        return title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
