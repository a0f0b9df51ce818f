/*
 * Handles the pay-password check reply. parse returns an empty VerifyPayPwdResult, and onSuccess
 * casts and forwards it, so reaching onSuccess is itself the outcome.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiError;
import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiResponse;
import com.dorrafen.superpayment.model.VerifyPayPwdResult;

final class VerifyPayPwdCallback extends BaseCallback {

    /**
     * Null is allowed and silently drops results.
     */
    final ApiListener listener;

    VerifyPayPwdCallback(final ApiListener listener) {
        this.listener = listener;
    }

    @Override
    public Object parse(ApiResponse response) {
        return parseVerifyPayPwdResult(response);
    }

    @Override
    public void onError(ApiError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    public void deliverVerifyPayPwdResult(VerifyPayPwdResult verifyPayPwdResult) {
        if (listener != null) {
            listener.onSuccess(verifyPayPwdResult);
        }
    }

    @Override
    public void onSuccess(Object result) {
        deliverVerifyPayPwdResult((VerifyPayPwdResult) result);
    }

    public VerifyPayPwdResult parseVerifyPayPwdResult(ApiResponse response) {
        super.parse(response);

        // Nothing is read from the response; the empty result stands for success.
        return new VerifyPayPwdResult();
    }
}
