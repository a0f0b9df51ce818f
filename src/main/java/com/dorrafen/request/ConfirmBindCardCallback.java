/*
 * Maps a bind-card confirmation reply into a ConfirmSign and forwards it or any error to the
 * listener. parse builds the object and onSuccess casts it back.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiError;
import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiResponse;
import com.dorrafen.superpayment.model.ConfirmSign;

final class ConfirmBindCardCallback extends BaseCallback {

    /**
     * May be null; results then go nowhere.
     */
    final ApiListener listener;

    ConfirmBindCardCallback(final ApiListener listener) {
        this.listener = listener;
    }

    @Override
    public Object parse(ApiResponse response) {
        return parseConfirmSign(response);
    }

    @Override
    public void onError(ApiError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    public void deliverConfirmSign(ConfirmSign confirmSign) {
        if (listener != null) {
            listener.onSuccess(confirmSign);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The argument must be the ConfirmSign made by parse, or the cast throws.
        deliverConfirmSign((ConfirmSign) result);
    }

    public ConfirmSign parseConfirmSign(ApiResponse response) {
        super.parse(response);
        // Reads pactNo, payPassword, userId and verifyCode from the response as plain strings. An
        // absent key yields whatever getString returns for it.
        ConfirmSign result = new ConfirmSign();
        result.setPactNo(response.getString("pactNo"));
        result.setPayPassword(response.getString("payPassword"));
        result.setUserId(response.getString("userId"));
        result.setVerifyCode(response.getString("verifyCode"));
        return result;
    }
}
