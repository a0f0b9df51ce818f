/*
 * Loads images into an ImageView through Glide, bound to the application instance. Each load
 * applies centerCrop and uses one resource as both placeholder and error image. display and
 * displayCircle choose between the given URL and the default resource. The choice depends on
 * Constant.IS_WIFI_CONNECTED and the "is_downimg_no_wifi" preference, which defaults to true.
 * displayCircle also applies GlideCircleTransform. displayDrawable loads a resource id with no
 * network check. A defaultResourcesId of -1 selects img_default_bg_242x242.
 */
package com.torvodor.yoop.zdb.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.TempletApplication;

/**
 * 图片工具类
 */
public class DisplayImageUtils {
    public  static void display(String picUrl,ImageView imageView,int defaultResourcesId){
        // Only -1 means "no default given"; any other value, including 0, is passed to Glide as it
        // is.
        if(defaultResourcesId == -1)
            defaultResourcesId = R.drawable.img_default_bg_242x242;//默认展示

        //获取设置中  是否在非wifi下加载图片
        boolean is_downimg_no_wifi = PreferManagerUtil.getPreferBool("is_downimg_no_wifi", true);
        //不是wifi且不允许非wifi下加载图片
        if (!Constant.IS_WIFI_CONNECTED && (Constant.IS_WIFI_CONNECTED || !is_downimg_no_wifi)) {
            // The condition reduces to "not on wifi and the preference is false". Only in that
            // case is picUrl ignored and the default resource shown. Example: wifi off with the
            // preference true loads the URL, and wifi on always loads the URL.
            Glide.with(TempletApplication.getInstance())
                    .load(defaultResourcesId)
                    .centerCrop()
                    .placeholder(defaultResourcesId)
                    .error(defaultResourcesId)
                    .into(imageView);
        } else {
            // While the URL loads, or if it fails, the default resource is shown.
            Glide.with(TempletApplication.getInstance())
                    .load(picUrl)
                    .centerCrop()
                    .placeholder(defaultResourcesId)
                    .error(defaultResourcesId)
                    .into(imageView);
        }
    }
    public  static void displayCircle(Context context, String picUrl,ImageView imageView,int defaultResourcesId){
        if(defaultResourcesId == -1)
            defaultResourcesId = R.drawable.img_default_bg_242x242;//默认展示
        //获取设置中  是否在非wifi下加载图片
        boolean is_downimg_no_wifi = PreferManagerUtil.getPreferBool("is_downimg_no_wifi", true);
        //不是wifi且不允许非wifi下加载图片
        if (!Constant.IS_WIFI_CONNECTED && (Constant.IS_WIFI_CONNECTED || !is_downimg_no_wifi)) {
            // Uses the same wifi and preference rule as display; the only difference is the circle
            // transform on both branches.
            Glide.with(TempletApplication.getInstance())
                    .load(defaultResourcesId)
                    .centerCrop()
                    .placeholder(defaultResourcesId)
                    .error(defaultResourcesId)
                    .bitmapTransform(new GlideCircleTransform(context))
                    .into(imageView);
        } else {
            Glide.with(TempletApplication.getInstance())
                    .load(picUrl)
                    .centerCrop()
                    .placeholder(defaultResourcesId)
                    .error(defaultResourcesId)
                    .bitmapTransform(new GlideCircleTransform(context))
                    .into(imageView);
        }


    }
    //drawable
    public  static void displayDrawable(int resid,ImageView imageView,int defaultResourcesId){
        if(defaultResourcesId == -1)
            defaultResourcesId = R.drawable.img_default_bg_242x242;//默认展示
        // There is no wifi or preference check here, because the image comes from a local resource
        // id.
        Glide.with(TempletApplication.getInstance())
                .load(resid)
                .centerCrop()
                .placeholder(defaultResourcesId)
                .error(defaultResourcesId)
                .into(imageView);
    }
}
