/*
 * Hides the soft keyboard through InputMethodManager, using the window token of a view in the
 * window that holds the keyboard.
 */
package com.torvodor.commonutils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard.
 */
public class InputUtil {

    /**
     * Closes the soft keyboard that the view has opened.
     */
    public static void hideInputMethod(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // Flags 0 hide the keyboard whether or not the user opened it explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
