/*
 * Asks the shared Installation helper about Alipay's package name; no other pay app is checked
 * here.
 */
package com.torvodor.yoop.zdb.pay.util;

import android.content.Context;

import com.torvodor.commonutils.Installation;

/**
 * Whether the pay apps are on the device.
 */
public class InstallationUtil {

    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    public static boolean checkAliPayInstalled(Context context) {
        return Installation.isApkInstalled(context, ALIPAY_PACKAGE);
    }
}
