/*
 * Centres a standard Toast on the screen; the caller still calls show().
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * The app's own toast style: the message in the middle of the screen.
 */
public class MyToast {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }
}
