/*
 * Wraps the support library's permission checks and requests and the app settings screen. A
 * request only opens the system dialog: the user's answer arrives later in the activity's
 * onRequestPermissionsResult with the same request code, so a caller that gets false must wait for
 * that callback. showPermissionSetDialog leads a user who has refused a permission to the settings
 * page through startAppSettings.
 */
package com.torvodor.commonutils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions, which exist from Android 6.0 (M) on.
 */
public class PermissionUtil {

    public static boolean isMNC() {
        // M is API level 23.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean checkPermissionStatus(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * True when every permission is granted; otherwise the missing ones are requested with the
     * code and false is returned.
     */
    public static boolean dealCheckPermissionResult(Activity activity, List<String> permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Only the missing permissions are requested, so when all are granted the method
            // returns true without showing any dialog.
            if (!checkPermissionStatus(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }

    /**
     * Opens the system settings page of this app, where the user can grant a refused permission.
     */
    public static void startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI selects this app's details page.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    /**
     * Tells the user that a permission was refused and offers the app's settings page, where it
     * can be granted.
     */
    public static void showPermissionSetDialog(final Context context) {
        // The negative button has no listener, so it only closes the dialog; the positive one
        // opens the settings page.
        new AlertDialog.Builder(context)
                .setMessage("权限被拒绝，请在设置中打开相应权限")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings(context);
                    }
                })
                .show();
    }
}
