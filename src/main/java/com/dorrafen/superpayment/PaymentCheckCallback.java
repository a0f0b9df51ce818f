package com.dorrafen.superpayment;

import android.app.Activity;
import android.content.Intent;

import com.dorrafen.actions.DataView;
import com.dorrafen.api.ApiError;
import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;
import com.dorrafen.superpayment.utils.ActivityResultUtil;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

/**
 * Decides whether PaymentActivity may open, based on the partner's pay channels and on whether a
 * user type was given.
 */
final class PaymentCheckCallback implements DataView<Void> {
    final Activity activity;
    final int requestCode;
    final String userType;

    PaymentCheckCallback(Activity activity, int requestCode, String userType) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.userType = userType;
    }

    @Override
    public void showResult(ApiError result) {
        // The trade error is handled first; missing user info or bound-card data sends an
        // invalid-data result only when the partner config and the trades were had, so that
        // only one result is sent for the request.
        SuperPaymentPlugin.handleTradeError(result, activity, requestCode);
        if (GlobalDataStore.getInstance().get("partnerConfig") == null
                || GlobalDataStore.getInstance().get("trade_info") == null) {
            return;
        }
        UserInfo userInfo = (UserInfo) GlobalDataStore.getInstance().get("user_info");
        if (userInfo == null) {
            Intent resultIntent = TradeStatusUtil.getUserInfoInvalidData();
            ActivityResultUtil.sendResult(activity, requestCode, Activity.RESULT_OK, resultIntent);
        } else {
            QueryBindCard bindCard = (QueryBindCard) GlobalDataStore.getInstance().get("bindCard");
            if (bindCard == null) {
                Intent resultIntent = TradeStatusUtil.getBindCardInvalidData();
                ActivityResultUtil.sendResult(activity, requestCode, Activity.RESULT_OK, resultIntent);
            }
        }
    }

    @Override
    public void showData(Void data) {
        QueryPartnerConfig partner = ((QueryPartnerConfig) GlobalDataStore.getInstance().get("partnerConfig"));
        if (partner == null) {
            Intent resultIntent = TradeStatusUtil.getQueryPartnerInvalidData();
            ActivityResultUtil.sendResult(activity, requestCode,
                    Activity.RESULT_OK, resultIntent);
        } else {
            //检查支付通道
            String channels = partner.getPayChannel();
            // Either deduct channel allows payment regardless of the user type. The checks are
            // substring matches on the raw channel string.
            if (channels.contains("deductCredit") || channels.contains("deductDebit")) {//检查快捷支付
                Intent intent = new Intent(activity, PaymentActivity.class);
                activity.startActivityForResult(intent, requestCode);
            } else {
                // With no user type, only the deduct channels count, so a balance-only partner is
                // rejected.
                if (userType == null) {
                    //合作伙伴不支持，立即终止处理
                    Intent resultIntent = TradeStatusUtil.getPartnerUnsupportedData();
                    ActivityResultUtil.sendResult(activity, requestCode,
                            Activity.RESULT_OK, resultIntent);
                } else {
                    //检查余额支付
                    if (channels.contains("balancePay")) {
                        //合作伙伴支持，此时可以继续处理
                        Intent intent = new Intent(activity, PaymentActivity.class);
                        activity.startActivityForResult(intent, requestCode);
                    } else {
                        //合作伙伴不支持，立即终止处理
                        Intent resultIntent = TradeStatusUtil.getPartnerUnsupportedData();
                        ActivityResultUtil.sendResult(activity, requestCode,
                                Activity.RESULT_OK, resultIntent);
                    }
                }
            }
        }
    }
}
