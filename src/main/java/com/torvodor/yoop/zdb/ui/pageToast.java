/*
 * Builds a standard Toast and moves it to the bottom centre, lifted by an eighth of the screen
 * height; on a 1920-pixel-high screen that is 240 pixels.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast for page hints of a list, low on the screen so that it covers no rows in the middle.
 */
public class pageToast {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                context.getResources().getDisplayMetrics().heightPixels / 8);
        return toast;
    }
}
