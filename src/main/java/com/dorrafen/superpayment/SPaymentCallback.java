/*
 * Gates the launch of SPaymentActivity on three things: the partner's pay channels, the requested
 * pay mode flags, and whether a user type was given. Errors are surfaced only when they are
 * service errors with a message; these are shown through MessageDialogUtil on the plugin's app
 * context. On success, the partner config is read from GlobalDataStore. Every rejection sends a
 * partner-unsupported result with RESULT_OK and stops. When all checks pass, the flags and trade
 * number go as extras to SPaymentActivity, started for a result under the same request code.
 */
package com.dorrafen.superpayment;

import android.app.Activity;
import android.content.Intent;

import com.dorrafen.actions.DataView;
import com.dorrafen.api.ApiError;
import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.ui.activities.spmt.SPaymentActivity;
import com.dorrafen.superpayment.utils.ActivityResultUtil;
import com.dorrafen.superpayment.utils.PayChannelUtil;
import com.dorrafen.superpayment.utils.TradeStatusUtil;
import com.dorrafen.superpayment.utils.MessageDialogUtil;

final class SPaymentCallback implements DataView<Void> {
    final Activity activity;
    final int requestCode;
    /**
     * Bit set tested against SuperPaymentPlugin.PAYMENT_TYPE_YJ, PAYMENT_TYPE_WECHAT and
     * PAYMENT_TYPE_UPMP; it is forwarded unchanged as the PAYMENT_TYPE extra.
     */
    final int payModeFlags;
    final String userType;
    final String tradeNo;

    SPaymentCallback(Activity activity, int requestCode, int payModeFlags, String userType, String tradeNo) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.payModeFlags = payModeFlags;
        this.userType = userType;
        this.tradeNo = tradeNo;

    }

    @Override
    public void showResult(ApiError result) {
        // Non-service errors, null results and service errors without a message show nothing and
        // send no result to the activity.
        if (result != null && result.getCode() == ApiError.CODE_SERVICE) {
            String msg = result.getMessage();
            if (msg != null) {
                MessageDialogUtil.showMessage(SuperPaymentPlugin.getAppContext(), msg);
            }
        }
    }

    @Override
    public void showData(Void data) {
        QueryPartnerConfig partner = ((QueryPartnerConfig) GlobalDataStore.getInstance().get("partnerConfig"));
        if (partner == null) {
            Intent resultIntent = TradeStatusUtil.getQueryPartnerInvalidData();
            ActivityResultUtil.sendResult(activity, requestCode, Activity.RESULT_OK, resultIntent);
        } else {//指定支付模式 不支持快捷支付并且不支持银联支付通道
            String channels = partner.getPayChannel();
            // Every channel test is a substring match on the raw channel string. If none of these
            // five channels appears, the partner is rejected before the flags are examined.
            if (!channels.contains("deductDebit")
                    && !channels.contains("deductCredit")
                    && !channels.contains("balancePay")
                    && !channels.contains("UNIONPLUGINPAY-UNION")
                    && !channels.contains("UNIONPLUGINPAY-WEIXIN")) {
                Intent resultIntent = TradeStatusUtil.getPartnerUnsupportedData();
                ActivityResultUtil.sendResult(activity, requestCode, Activity.RESULT_OK, resultIntent);
            } else {
                // Integer.MAX_VALUE 表示不限定支付方式
                if (payModeFlags != Integer.MAX_VALUE) {
                    //快捷支付
                    if ((payModeFlags & SuperPaymentPlugin.PAYMENT_TYPE_YJ) > 0) {
                        // Fast pay passes when either deduct channel or balancePay is present; for
                        // example, a channel string holding only "balancePay" passes here.
                        if (!channels.contains("deductCredit") && !channels.contains("deductDebit")
                                && !channels.contains("balancePay")) {
                            Intent resultIntent = TradeStatusUtil.getPartnerUnsupportedData();
                            ActivityResultUtil.sendResult(activity, requestCode, Activity.RESULT_OK, resultIntent);
                            return;
                        }
                    }
                    // 微信
                    if ((payModeFlags & SuperPaymentPlugin.PAYMENT_TYPE_WECHAT) > 0) {
                        // Each requested mode must be supported. With flags YJ|WECHAT and channels
                        // "deductDebit" only, the fast pay check passes, but this one rejects and
                        // returns.
                        if (!channels.contains("UNIONPLUGINPAY-WEIXIN")) {
                            Intent resultIntent = TradeStatusUtil.getPartnerUnsupportedData();
                            ActivityResultUtil.sendResult(activity, requestCode, Activity.RESULT_OK, resultIntent);
                            return;
                        }
                    }

                    // 判断是否可用银联
                    if ((payModeFlags & SuperPaymentPlugin.PAYMENT_TYPE_UPMP) > 0) {
                        // The return after each rejection keeps the result to one per request.
                        // Without it, the code would fall through and also start SPaymentActivity.
                        if (!channels.contains("UNIONPLUGINPAY-UNION")) {
                            Intent resultIntent = TradeStatusUtil.getPartnerUnsupportedData();
                            ActivityResultUtil.sendResult(activity, requestCode, Activity.RESULT_OK, resultIntent);
                            return;
                        }
                    }

                    // Without a user type, fast pay also has to pass the stricter PayChannelUtil
                    // check.
                    if (userType == null && (payModeFlags & SuperPaymentPlugin.PAYMENT_TYPE_YJ) > 0 && !PayChannelUtil.supportsFastPay(partner)) {
                        // Even with balancePay present, fast pay can still be rejected here for a
                        // caller with no user type, depending on PayChannelUtil.supportsFastPay.
                        Intent resultIntent = TradeStatusUtil.getPartnerUnsupportedData();
                        ActivityResultUtil.sendResult(activity, requestCode, Activity.RESULT_OK, resultIntent);
                        return;
                    }
                } else if (PayChannelUtil.requiresBoundUser(partner) && userType == null) {
                    Intent resultIntent = TradeStatusUtil.getPartnerUnsupportedData();
                    ActivityResultUtil.sendResult(activity, requestCode, Activity.RESULT_OK, resultIntent);

                    return;
                }

                // 支持
                Intent intent = new Intent(activity, SPaymentActivity.class);
                // Integer.MAX_VALUE is forwarded as is, so SPaymentActivity receives the
                // unrestricted marker rather than a set of flags.
                intent.putExtra("PAYMENT_TYPE", payModeFlags);
                intent.putExtra("TRADE_NO", tradeNo);
                activity.startActivityForResult(intent, requestCode);


            }
        }
    }
}
