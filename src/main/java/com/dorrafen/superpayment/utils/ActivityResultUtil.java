package com.dorrafen.superpayment.utils;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.Method;

/**
 * Ends a flow that opened no screen: the result goes straight to the starting activity's
 * onActivityResult, as if a screen it started for that request code had finished.
 */
public final class ActivityResultUtil {

    private ActivityResultUtil() {
    }

    public static void sendResult(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (Exception e) {
            throw new IllegalStateException("result not delivered: " + e.getMessage(), e);
        }
    }
}
