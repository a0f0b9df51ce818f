/*
 * Optionally resizes the target view through its existing layout params. It then hands the URL,
 * the view and the fallback resource to DisplayImageUtils.
 */
package com.torvodor.yoop.zdb.util;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Loads a picture into an image view, optionally at a given size.
 */
public class ImageHelperUtils {

    /**
     * Loads the picture through {@link DisplayImageUtils}; a positive width and height also size
     * the view, and defaultResId (-1 for the app's default) shows while loading or on failure.
     */
    public static void getImageLoaderView(ImageView imageView, String picUrl, int width, int height, int defaultResId) {
        // The size is applied only when both values are positive. With either at 0 or below, or
        // with no layout params yet, the view keeps its size.
        if (width > 0 && height > 0) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            if (params != null) {
                params.width = width;
                params.height = height;
                imageView.setLayoutParams(params);
            }
        }
        DisplayImageUtils.display(picUrl, imageView, defaultResId);
    }
}
