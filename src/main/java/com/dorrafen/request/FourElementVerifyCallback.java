/*
 * Turns a four-element verification reply into a VerifyCardResult carrying a token, and forwards
 * it or any error to the listener.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiError;
import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiResponse;
import com.dorrafen.superpayment.model.VerifyCardResult;

final class FourElementVerifyCallback extends BaseCallback {

    /**
     * A null listener makes both outcomes no-ops.
     */
    final ApiListener listener;

    FourElementVerifyCallback(final ApiListener listener) {
        this.listener = listener;
    }

    @Override
    public Object parse(ApiResponse response) {
        return parseVerifyCardResult(response);

    }

    @Override
    public void onError(ApiError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    public void deliverVerifyCardResult(VerifyCardResult verifyCardResult) {
        if (listener != null) {
            listener.onSuccess(verifyCardResult);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Must receive the VerifyCardResult returned by parse; anything else fails the cast.
        deliverVerifyCardResult((VerifyCardResult) result);
    }

    public VerifyCardResult parseVerifyCardResult(ApiResponse response) {
        super.parse(response);

        VerifyCardResult result = new VerifyCardResult();

        // token is the only field read from the response.
        result.setToken(response.getString("token"));
        return result;
    }
}
