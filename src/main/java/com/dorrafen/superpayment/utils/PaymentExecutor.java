/*
 * Sends one pay request for all the trades and turns its callback into exactly one
 * PaymentStatusListener call. On success the reply is written to the store before the listener is
 * called, so the listener can read it at once.
 */
package com.dorrafen.superpayment.utils;

import android.content.Context;

import com.dorrafen.api.ApiError;
import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.request.PayRequest;
import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.model.PaymentResult;
import com.dorrafen.superpayment.model.PaymentType;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.model.UserInfo;

/**
 * Pays the trades with the balance or a bound card and reports the outcome. The result is kept in
 * the GlobalDataStore under "PAYMENT"; a refused or failed call is reported as a failure with its
 * message.
 */
public final class PaymentExecutor {

    private PaymentExecutor() {
    }

    /**
     * tradeNos is comma-separated when several trades are paid together. tradeInfo, userInfo,
     * paymentType and listener must be non-null, since they are used without checks.
     */
    public static void pay(Context context, TradeInfo tradeInfo, final String tradeNos, UserInfo userInfo,
                           PaymentType paymentType, String verifyCode, String payPassword, String deviceId,
                           final PaymentStatusListener listener) {
        PayRequest.pay(tradeNos, tradeInfo.getTradeAmount(), userInfo.getUserId(), paymentType.getType(),
                paymentType.getPactNo(), verifyCode, payPassword, deviceId, new BaseApiCallback<PaymentResult>(context) {
                    @Override
                    public void onSuccess(PaymentResult result) {
                        super.onSuccess(result);
                        GlobalDataStore.getInstance().put("PAYMENT", result);
                        // Any comma means a merged payment, which reports onMultipleResult
                        // whatever the status; the per-trade outcome has to be read from the
                        // stored result.
                        if (tradeNos.contains(",")) {
                            listener.onMultipleResult();
                        } else if (PayChannelChecker.isSuccess(result)) {
                            listener.onSuccess();
                        } else if (PayChannelChecker.isProcessing(result)) {
                            listener.onProcessing();
                        } else {
                            // Reached only when the status is FAIL.
                            listener.onFail(result.getResultMessage());
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        // Nothing is stored on an error, so any earlier "PAYMENT" value stays in
                        // the store.
                        finishRequest();
                        listener.onFail(error.getMessage());
                    }
                });
    }
}
