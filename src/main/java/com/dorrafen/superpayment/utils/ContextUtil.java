package com.dorrafen.superpayment.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;

/**
 * Keeps the screen that the current flow was started from, for messages given without one.
 */
public final class ContextUtil {

    private static WeakReference<Context> current = new WeakReference<>(null);

    private ContextUtil() {
    }

    public static void setContext(Context context) {
        current = new WeakReference<>(context);
    }

    public static Context getContext() {
        return current.get();
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
