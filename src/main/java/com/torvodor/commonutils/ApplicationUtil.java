/*
 * Keeps one static application context, which stays null for getContext until setContext fills it,
 * and looks up process names through ActivityManager.
 */
package com.torvodor.commonutils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Holds the application context for code that has none at hand, and names the running process.
 */
public class ApplicationUtil {

    private static Context context;

    public static void setContext(Context context) {
        ApplicationUtil.context = context;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The name of the process with the given id, or null when it is not among the app's running
     * processes.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service and a null process list both end in a null result instead of an
        // exception.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
