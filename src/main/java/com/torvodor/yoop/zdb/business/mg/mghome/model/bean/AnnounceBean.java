/*
 * Holds one announcement's title and content; only the title has a setter, and the content can
 * only be read.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.model.bean;

import java.io.Serializable;

/**
 * 商圈公告 (Serializable: the announcement list is handed to NewAnnounceActivity in a bundle).
 */
public class AnnounceBean implements Serializable {
    private String title; // 标题
    private String content; // 内容

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }
}
