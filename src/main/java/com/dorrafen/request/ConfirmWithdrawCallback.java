/*
 * Copies three string fields of the reply into a new ConfirmWithdraw, and the base class hands
 * that result to the listener.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiResponse;
import com.dorrafen.superpayment.model.ConfirmWithdraw;

/**
 * Turns the confirm-withdraw reply into a ConfirmWithdraw.
 */
final class ConfirmWithdrawCallback extends ListenerCallback<ConfirmWithdraw> {

    ConfirmWithdrawCallback(final ApiListener<ConfirmWithdraw> listener) {
        super(listener);
    }

    @Override
    public ConfirmWithdraw parse(ApiResponse response) {
        ConfirmWithdraw result = new ConfirmWithdraw();
        // Fields are read by key as strings, so these names must match the gateway's reply.
        result.setAmount(response.getString("amount"));
        result.setStatus(response.getString("status"));
        result.setExpectTime(response.getString("expectTime"));
        return result;
    }
}
