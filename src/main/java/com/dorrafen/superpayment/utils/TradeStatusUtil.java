/*
 * Every getter builds a fresh Intent through result(), with a fixed status code and a user-facing
 * message. The caller passes that Intent to setResult itself. tradePaySuccess is the exception: it
 * sets the activity's result directly.
 */
package com.dorrafen.superpayment.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * The result data that a payment flow hands back to the app's onActivityResult: "tradeStatus"
 * says how it ended (SUCCESS, CANCEL, or the reason it could not go on), "resultMessage" says it
 * in words.
 */
public final class TradeStatusUtil {

    public static final String EXTRA_TRADE_STATUS = "tradeStatus";
    public static final String EXTRA_RESULT_MESSAGE = "resultMessage";

    private TradeStatusUtil() {
    }

    /**
     * Both extras are Strings, read by the app with the two EXTRA_ keys above.
     */
    private static Intent result(String status, String message) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_TRADE_STATUS, status);
        intent.putExtra(EXTRA_RESULT_MESSAGE, message);
        return intent;
    }

    public static Intent getQueryPartnerInvalidData() {
        return result("PARTNER_CONFIG_INVALID", "商户配置信息有误");
    }

    public static Intent getTradeInfoInvalidData() {
        return result("TRADE_INFO_INVALID", "交易信息有误");
    }

    public static Intent getTradeStatusInvalidData() {
        return result("TRADE_STATUS_INVALID", "交易状态不允许支付");
    }

    public static Intent getPartnerUnsupportedData() {
        return result("PARTNER_UNSUPPORTED", "商户未开通该支付方式");
    }

    public static Intent getUserInfoInvalidData() {
        return result("USER_INFO_INVALID", "用户信息有误");
    }

    public static Intent getBindCardInvalidData() {
        return result("BIND_CARD_INVALID", "绑卡信息有误");
    }

    public static Intent getUnionInvalidData() {
        return result("UNION_INVALID", "银联支付信息有误");
    }

    public static Intent getWeixinInvalidData() {
        return result("WEIXIN_INVALID", "微信支付信息有误");
    }

    public static Intent getTradeProcessingData() {
        return result("PROCESSING", "支付处理中");
    }

    /**
     * The message is passed through unchanged, so a null message gives a null "resultMessage"
     * extra.
     */
    public static Intent getTradeFailedData(String message) {
        return result("FAIL", message);
    }

    public static Intent getTradePayCanceled() {
        return result("CANCEL", "支付已取消");
    }

    /**
     * The payment screen's result: paid.
     */
    public static void tradePaySuccess(Activity activity) {
        // Only success is paired with RESULT_OK here; the result code for the other Intents is
        // left to the caller.
        activity.setResult(Activity.RESULT_OK, result("SUCCESS", "支付成功"));
    }
}
