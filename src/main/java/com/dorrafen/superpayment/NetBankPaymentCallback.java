/*
 * Callback for a data load that gates net bank payment. Errors go to
 * SuperPaymentPlugin.handleTradeError with the held activity and request code. On success, the
 * partner config is read from GlobalDataStore. Then either a result intent is sent back to the
 * activity, or PaymentActivity is started for a result under the same request code.
 */
package com.dorrafen.superpayment;

import android.app.Activity;
import android.content.Intent;

import com.dorrafen.actions.DataView;
import com.dorrafen.api.ApiError;
import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;
import com.dorrafen.superpayment.utils.ActivityResultUtil;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

final class NetBankPaymentCallback implements DataView<Void> {
    final Activity activity;
    final int requestCode;

    NetBankPaymentCallback(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void showResult(ApiError result) {
        SuperPaymentPlugin.handleTradeError(result, activity, requestCode);
    }

    @Override
    public void showData(Void data) {
        QueryPartnerConfig partner = ((QueryPartnerConfig) GlobalDataStore.getInstance().get("partnerConfig"));
        // A null config means nothing was stored under "partnerConfig". The invalid-partner result
        // still goes out with RESULT_OK, because the failure travels in the intent, not in the
        // result code.
        if (partner == null) {
            Intent resultIntent = TradeStatusUtil.getQueryPartnerInvalidData();
            ActivityResultUtil.sendResult(activity, requestCode,
                    Activity.RESULT_OK, resultIntent);
        } else if (!partner.getPayChannel().contains("netBank")) {
            //合作伙伴不支持，立即终止处理
            Intent resultIntent = TradeStatusUtil.getPartnerUnsupportedData();
            ActivityResultUtil.sendResult(activity, requestCode,
                    Activity.RESULT_OK, resultIntent);

        } else {
            Intent intent = new Intent(activity, PaymentActivity.class);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
