/*
 * Starts a QQ chat with a given number through QQ's URL scheme, after checking through
 * Installation that QQ's package is present; otherwise it shows a short toast.
 */
package com.torvodor.commonutils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens other apps.
 */
public class JumpToOtherAppUtils {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /**
     * Opens a QQ chat with the number when QQ is installed; otherwise asks the user to install it.
     */
    public static void skipToQQ(Context context, String qq) {
        if (Installation.isApkInstalled(context, QQ_PACKAGE)) {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
            // The number goes into the uin parameter unchanged, and the intent is started from the
            // given context.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            Toast.makeText(context, "您的设备没有安装QQ,请先安装QQ!", Toast.LENGTH_SHORT).show();
        }
    }
}
