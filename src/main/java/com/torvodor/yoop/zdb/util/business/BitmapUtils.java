/*
 * Renders a view's current drawing into a fresh ARGB bitmap.
 */
package com.torvodor.yoop.zdb.util.business;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Pictures of views.
 */
public class BitmapUtils {

    /**
     * Draws the view as it is laid out now into a new bitmap of its size.
     */
    public static Bitmap loadBitmapFromView(View view) {
        // Bitmap.createBitmap throws on a zero size, so a view that has not been laid out yields a
        // 1x1 bitmap instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
