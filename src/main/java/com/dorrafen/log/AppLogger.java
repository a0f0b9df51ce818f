/*
 * A static filter over android.util.Log. log writes at debug priority only when the level is at
 * most DEBUG, and error writes only when the level is at most ERROR.
 */
package com.dorrafen.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * The SDK's log: messages at or above the level reach the system log. Until init or setLevel,
 * only errors are logged; init turns everything on for a debuggable app.
 */
public final class AppLogger {

    private static int level = Log.ERROR;

    private AppLogger() {
    }

    public static void init(Context context) {
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            level = Log.VERBOSE;
        }
    }

    /**
     * Any Log priority works: Log.WARN keeps only error, while Log.ASSERT silences even error.
     */
    public static void setLevel(int level) {
        AppLogger.level = level;
    }

    public static void log(String tag, String message) {
        if (level <= Log.DEBUG) {
            // String.valueOf turns a null message into the text "null" instead of passing null on.
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void log(String tag, String message, Throwable throwable) {
        if (level <= Log.DEBUG) {
            Log.d(tag, String.valueOf(message), throwable);
        }
    }

    public static void error(String tag, String message, Throwable throwable) {
        if (level <= Log.ERROR) {
            Log.e(tag, String.valueOf(message), throwable);
        }
    }
}
