package com.torvodor.yoop.zdb.pay.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the pay apps are on the device.
 */
public class InstallationUtil {

    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    public static boolean checkAliPayInstalled(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
