/*
 * Finds the app's launch activity and sends the launcher badge broadcast for it. A true result
 * only means the broadcast was sent; launchers without a listener ignore it.
 */
package com.torvodor.yoop.zdb.shortcutbadger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Shows the unread message count on the app's launcher icon, through the badge broadcast that
 * launchers with badges listen for.
 */
public class ShortcutBadger {

    public static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    /**
     * Sends the count (0 clears the badge); false when the app has no launcher screen.
     */
    public static boolean applyCount(Context context, int badgeCount) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        if (component == null) {
            return false;
        }
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra("badge_count", badgeCount);
        // The package and class name the launcher icon the count belongs to.
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
        return true;
    }
}
