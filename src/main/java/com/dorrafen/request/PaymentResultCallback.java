/*
 * Reads four string fields of the pay reply by key into a new PaymentResult, which the base class
 * passes to the listener.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiResponse;
import com.dorrafen.superpayment.model.PaymentResult;

/**
 * Turns a pay reply into a PaymentResult.
 */
final class PaymentResultCallback extends ListenerCallback<PaymentResult> {

    PaymentResultCallback(final ApiListener<PaymentResult> listener) {
        super(listener);
    }

    @Override
    public PaymentResult parse(ApiResponse response) {
        // A new result object is made for each reply, so the listener owns the one it receives.
        PaymentResult result = new PaymentResult();
        result.setTradeStatus(response.getString("tradeStatus"));
        result.setResultMessage(response.getString("resultMessage"));
        result.setPromoteAccount(response.getString("promoteAccount"));
        result.setBalanceQuota(response.getString("balanceQuota"));
        return result;
    }
}
