/*
 * Keeps one boolean per tag in the private "first_start_up" preferences. A tag with no stored key
 * counts as not yet seen.
 */
package com.torvodor.yoop.zdb.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Tells whether a screen is opened for the first time, e.g. to show its guide once.
 */
public class FirstStartUpUtil {

    /**
     * True only the first time it is asked for this tag.
     */
    public static boolean firstStartUp(Context context, String tag) {
        SharedPreferences sp = context.getSharedPreferences("first_start_up", Context.MODE_PRIVATE);
        if (sp.getBoolean(tag, false)) {
            return false;
        }
        // apply() updates the in-memory preferences at once and writes to disk later, so a second
        // call in the same run already returns false.
        sp.edit().putBoolean(tag, true).apply();
        return true;
    }
}
