/*
 * Source-only annotation whose int constants name the share target: session 0, timeline 1,
 * favorite 2.
 */
package com.torvodor.yoop.zdb.util.business;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 分享到：聊天界面/朋友圈/收藏
 */
@Retention(RetentionPolicy.SOURCE)
public @interface WxShareTo {

    int share_session = 0;
    int share_timeline = 1;
    int share_favorite = 2;
}
