/*
 * Turns the stored fast-pay result into a WeChat payment launch, with errors going to
 * SuperPaymentPlugin.handleTradeError. A missing partner config, or a channel string without
 * "UNIONPLUGINPAY-WEIXIN", sends its own result. Otherwise the pay result's forward info is parsed
 * as JSON, and its request fields are passed to SuperPaymentPlugin.startWechatPayment with the
 * request code. A missing pay result, unparsable JSON or a missing field throws; the exception is
 * caught, logged and reported as the WeChat-invalid result.
 */
package com.dorrafen.superpayment;

import android.app.Activity;
import android.content.Intent;

import com.dorrafen.actions.DataView;
import com.dorrafen.api.ApiError;
import com.dorrafen.log.AppLogger;
import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.model.FastPaySDKPayResult;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.utils.ActivityResultUtil;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

import org.json.JSONObject;

final class WeixinPaymentCallback implements DataView<Void> {
    final Activity activity;
    final int requestCode;

    WeixinPaymentCallback(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void showResult(ApiError result) {
        SuperPaymentPlugin.handleTradeError(result, activity, requestCode);
    }

    @Override
    public void showData(Void data) {
        // Exceptions from anywhere in this block, including from startWechatPayment, end in the
        // WeChat-invalid result.
        try {
            QueryPartnerConfig partner = ((QueryPartnerConfig) GlobalDataStore.getInstance().get("partnerConfig"));
            if (partner == null) {
                Intent resultIntent = TradeStatusUtil.getQueryPartnerInvalidData();
                ActivityResultUtil.sendResult(activity, requestCode,
                        Activity.RESULT_OK, resultIntent);
            } else if (!partner.getPayChannel().contains("UNIONPLUGINPAY-WEIXIN")) {
                //合作伙伴不支持，立即终止处理
                Intent resultIntent = TradeStatusUtil.getPartnerUnsupportedData();
                ActivityResultUtil.sendResult(activity, requestCode,
                        Activity.RESULT_OK, resultIntent);
            } else {
                //合作伙伴支持，此时可以继续处理
                FastPaySDKPayResult result = ((FastPaySDKPayResult) GlobalDataStore.getInstance().get("FAST_PAY_SDK_PAY_RESULT"));
                if (result == null || result.getForwardInfo() == null) {
                    // Thrown rather than reported here, so that the catch block below sends the
                    // one WeChat-invalid result.
                    throw new IllegalStateException("fastPaySDKPayResult could not be null.");

                }
                JSONObject forwardInfo = new JSONObject(result.getForwardInfo());
                // optString with a null fallback gives null only for an absent key, so an empty
                // string value still passes the null check below.
                String appId = forwardInfo.optString("req_appid", null);
                String partnerId = forwardInfo.optString("req_partnerid", null);
                String prepayId = forwardInfo.optString("req_prepayid", null);
                String packageValue = forwardInfo.optString("req_package", null);
                String nonceStr = forwardInfo.optString("req_noncestr", null);
                String timeStamp = forwardInfo.optString("req_timestamp", null);
                String sign = forwardInfo.optString("req_sign", null);
                // settle_no is not among the required fields, so outTradeNo may reach
                // startWechatPayment as null.
                String outTradeNo = forwardInfo.optString("settle_no", null);
                // Any of these seven being null aborts through the catch. For example, forward
                // info without "req_sign" yields the WeChat-invalid result and no launch.
                if (appId == null || partnerId == null || prepayId == null || packageValue == null || nonceStr == null || timeStamp == null || sign == null) {
                    throw new IllegalStateException("appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign cound not be null");
                }
                SuperPaymentPlugin.startWechatPayment(activity,
                        appId, partnerId, prepayId, packageValue, nonceStr, timeStamp,
                        sign, outTradeNo, requestCode);
            }
        }catch(Exception e){
            // A null exception message is rendered as "null" by the string concatenation.
            AppLogger.error("SuperPaymentPlugin", "onSuccess: " + e.getMessage(), e);
            Intent resultIntent = TradeStatusUtil.getWeixinInvalidData();
            ActivityResultUtil.sendResult(activity, requestCode,
                    Activity.RESULT_OK, resultIntent);
        }
    }
}
