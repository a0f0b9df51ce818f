/*
 * Hands the pay server's Alipay link to whichever app handles it through ACTION_VIEW. When no app
 * can open the link, the user sees a toast instead of a crash.
 */
package com.torvodor.yoop.zdb.pay.business.pay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * 支付宝支付: the pay server's Alipay link opens in the Alipay app.
 */
public class ZFBPayBussiness {

    private final Activity activity;
    private final String payUrl;

    public ZFBPayBussiness(Activity activity, String payUrl) {
        this.activity = activity;
        this.payUrl = payUrl;
    }

    public void pay() {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "无法打开支付宝", Toast.LENGTH_SHORT).show();
        }
    }
}
