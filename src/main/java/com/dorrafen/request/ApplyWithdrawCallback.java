/*
 * Turns a withdrawal-application reply into an ApplyWithdraw and passes it, or any error, to the
 * caller's listener. parse builds the object and onSuccess casts its argument back to
 * ApplyWithdraw, so the two must agree on that type.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiError;
import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiResponse;
import com.dorrafen.superpayment.model.ApplyWithdraw;

final class ApplyWithdrawCallback extends BaseCallback {

    /**
     * Listener given by the request. It may be null, and then success and error results are
     * dropped.
     */
    final ApiListener listener;

    ApplyWithdrawCallback(final ApiListener listener) {
        this.listener = listener;
    }

    @Override
    public Object parse(ApiResponse response) {
        return parseApplyWithdraw(response);
    }

    @Override
    public void onError(ApiError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    public void deliverApplyWithdraw(ApplyWithdraw applyWithdraw) {
        if (listener != null) {
            listener.onSuccess(applyWithdraw);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The cast throws ClassCastException if handed anything but an ApplyWithdraw, such as the
        // result of another callback's parse.
        deliverApplyWithdraw((ApplyWithdraw) result);
    }

    public ApplyWithdraw parseApplyWithdraw(ApiResponse response) {
        super.parse(response);

        // Each field is copied as a string from the response key of the same name, so amounts and
        // charge stay unconverted text.
        ApplyWithdraw result = new ApplyWithdraw();

        result.setApplyAmount(response.getString("applyAmount"));

        result.setBankCode(response.getString("bankCode"));

        result.setCardNo(response.getString("cardNo"));

        result.setCharge(response.getString("charge"));

        result.setExpectTime(response.getString("expectTime"));

        result.setRealAmount(response.getString("realAmount"));

        result.setToken(response.getString("token"));

        return result;
    }
}
