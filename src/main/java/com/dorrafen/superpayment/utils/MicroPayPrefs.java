package com.dorrafen.superpayment.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the SDK remembers about micro-pay (small payments without password) across runs: which
 * users declined the offer to turn it on, and when the setting was last changed.
 */
public final class MicroPayPrefs {

    private static SharedPreferences prefs;

    private MicroPayPrefs() {
    }

    static void init(Context context) {
        prefs = context.getSharedPreferences("sp_micropay", Context.MODE_PRIVATE);
    }

    public static boolean isPromptDeclined(String userId) {
        return prefs.contains("declined_" + userId);
    }

    /**
     * Keeps the time of the refusal.
     */
    public static void setPromptDeclined(String userId) {
        prefs.edit().putLong("declined_" + userId, System.currentTimeMillis()).apply();
    }

    public static void setUpdateTime(long time) {
        prefs.edit().putLong("update_time", time).apply();
    }
}
