/*
 * Source-only annotation of int codes for share content types. Video is 2 and music is 3, so the
 * codes do not follow declaration order.
 */
package com.torvodor.yoop.zdb.util.business;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 常见分享类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface WxShareType {

    int type_text = 0;//文本
    int type_image = 1;//图片
    int type_music = 3;//音乐
    int type_video = 2;//视频
    int type_webPage = 4;//网页
    int type_miniProgram = 5;//小程序
}
