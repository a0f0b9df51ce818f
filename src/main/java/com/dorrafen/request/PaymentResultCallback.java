package com.dorrafen.request;

import com.dorrafen.api.ApiError;
import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiResponse;
import com.dorrafen.superpayment.model.PaymentResult;

/**
 * Turns a pay reply into a PaymentResult.
 */
final class PaymentResultCallback extends BaseCallback<PaymentResult> {

    final ApiListener<PaymentResult> listener;

    PaymentResultCallback(final ApiListener<PaymentResult> listener) {
        this.listener = listener;
    }

    @Override
    public PaymentResult parse(ApiResponse response) {
        PaymentResult result = new PaymentResult();
        result.setTradeStatus(response.getString("tradeStatus"));
        result.setResultMessage(response.getString("resultMessage"));
        result.setPromoteAccount(response.getString("promoteAccount"));
        result.setBalanceQuota(response.getString("balanceQuota"));
        return result;
    }

    @Override
    public void onError(ApiError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    @Override
    public void onSuccess(PaymentResult paymentResult) {
        if (listener != null) {
            listener.onSuccess(paymentResult);
        }
    }
}
