/*
 * Handles the pay-password confirmation reply. parse yields an empty ConfirmPayPwdResult, and
 * onSuccess casts it and passes it to the listener, so reaching success is the only information
 * delivered.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiError;
import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiResponse;
import com.dorrafen.superpayment.model.ConfirmPayPwdResult;

final class ConfirmPayPwdCallback extends BaseCallback {

    /**
     * Optional; a null listener drops both outcomes.
     */
    final ApiListener listener;

    ConfirmPayPwdCallback(final ApiListener listener) {
        this.listener = listener;
    }

    @Override
    public Object parse(ApiResponse response) {
        return parseConfirmPayPwdResult(response);
    }

    @Override
    public void onError(ApiError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    public void deliverConfirmPayPwdResult(ConfirmPayPwdResult confirmPayPwdResult) {
        if (listener != null) {
            listener.onSuccess(confirmPayPwdResult);
        }
    }

    @Override
    public void onSuccess(Object result) {
        deliverConfirmPayPwdResult((ConfirmPayPwdResult) result);
    }

    public ConfirmPayPwdResult parseConfirmPayPwdResult(ApiResponse response) {
        super.parse(response);

        // No response fields are read; a fresh empty result marks success.
        return new ConfirmPayPwdResult();
    }
}
