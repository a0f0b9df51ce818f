/*
 * Gates the UnionPay plugin payment on the partner config and on the pay result held in
 * GlobalDataStore. Errors go to SuperPaymentPlugin.handleTradeError. On success, any of three
 * failures sends a result intent with RESULT_OK: a missing config, a channel string without
 * "UNIONPLUGINPAY-UNION", or a missing pay result or forward info. Otherwise the forward info and
 * request code are handed to SuperPaymentPlugin.startUpmpPayment.
 */
package com.dorrafen.superpayment;

import android.app.Activity;
import android.content.Intent;

import com.dorrafen.actions.DataView;
import com.dorrafen.api.ApiError;
import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.model.FastPaySDKPayResult;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.utils.ActivityResultUtil;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

final class UnionPaymentCallback implements DataView<Void> {
    final Activity activity;
    final int requestCode;

    UnionPaymentCallback(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void showResult(ApiError result) {
        SuperPaymentPlugin.handleTradeError(result, activity, requestCode);
    }

    @Override
    public void showData(Void data) {
        // The config has to be stored under "partnerConfig" before this runs; a null here is
        // reported to the activity, not thrown.
        QueryPartnerConfig partner = ((QueryPartnerConfig) GlobalDataStore.getInstance().get("partnerConfig"));
        if (partner == null) {
            Intent resultIntent = TradeStatusUtil.getQueryPartnerInvalidData();
            ActivityResultUtil.sendResult(activity, requestCode,
                    Activity.RESULT_OK, resultIntent);
        } else if (!partner.getPayChannel().contains("UNIONPLUGINPAY-UNION")) {
            //合作伙伴不支持，立即终止处理
            Intent resultIntent = TradeStatusUtil.getPartnerUnsupportedData();
            ActivityResultUtil.sendResult(activity, requestCode,
                    Activity.RESULT_OK, resultIntent);
        } else {
            //合作伙伴支持，此时可以继续处理
            FastPaySDKPayResult payResult = ((FastPaySDKPayResult) GlobalDataStore.getInstance().get("FAST_PAY_SDK_PAY_RESULT"));
            // Both the stored "FAST_PAY_SDK_PAY_RESULT" and its forward info must be non-null.
            // Otherwise the union-invalid result is sent instead of starting the payment.
            if (payResult != null && payResult.getForwardInfo() != null) {
                SuperPaymentPlugin.startUpmpPayment(activity, payResult.getForwardInfo(), requestCode);
            } else {
                Intent resultIntent = TradeStatusUtil.getUnionInvalidData();
                ActivityResultUtil.sendResult(activity, requestCode,
                        Activity.RESULT_OK, resultIntent);
            }
        }
    }
}
