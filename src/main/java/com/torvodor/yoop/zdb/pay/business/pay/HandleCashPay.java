/*
 * Starts the web pay screen with the pay address, the chosen channel and the order as extras. The
 * screen's answer comes back through onActivityResult of the given activity under
 * ACTIVITY_REQUEESTCODE_WEBVIEW.
 */
package com.torvodor.yoop.zdb.pay.business.pay;

import android.app.Activity;
import android.content.Intent;

import com.torvodor.yoop.zdb.pay.ZdbWebPayActivity;
import com.torvodor.yoop.zdb.pay.config.PayConfig;
import com.torvodor.yoop.zdb.pay.entity.OrderMessageBean;

/**
 * 现金支付 (and the other web pays): the pay server's page opens in the web pay screen
 * (ZdbWebPayActivity), which answers the pay screen with PayConfig.ACTIVITY_RESPONSECODE_WEBVIEW.
 */
public class HandleCashPay extends HandlePayBase {

    public HandleCashPay(Activity activity) {
        super(activity);
    }

    public void wapPay(String payUrl, String payChannel, Activity from, OrderMessageBean param) {
        Intent intent = new Intent(from, ZdbWebPayActivity.class);
        intent.putExtra(PayConfig.ActivityIntentParamName.ZDBPAYURL, payUrl);
        intent.putExtra(PayConfig.PAYSELLECTEDCHANNEL, payChannel);
        intent.putExtra(PayConfig.PAYPARAMS, param);
        // The result goes to from, not to the activity held by the base class, so that activity
        // must handle the web request code.
        from.startActivityForResult(intent, PayConfig.ACTIVITY_REQUEESTCODE_WEBVIEW);
    }
}
