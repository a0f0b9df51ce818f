package com.dorrafen.request;

import com.dorrafen.api.ApiError;
import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiResponse;
import com.dorrafen.superpayment.model.ConfirmWithdraw;

/**
 * Turns the confirm-withdraw reply into a ConfirmWithdraw.
 */
final class ConfirmWithdrawCallback extends BaseCallback<ConfirmWithdraw> {

    final ApiListener<ConfirmWithdraw> listener;

    ConfirmWithdrawCallback(final ApiListener<ConfirmWithdraw> listener) {
        this.listener = listener;
    }

    @Override
    public ConfirmWithdraw parse(ApiResponse response) {
        ConfirmWithdraw result = new ConfirmWithdraw();
        result.setAmount(response.getString("amount"));
        result.setStatus(response.getString("status"));
        result.setExpectTime(response.getString("expectTime"));
        return result;
    }

    @Override
    public void onError(ApiError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    @Override
    public void onSuccess(ConfirmWithdraw confirmWithdraw) {
        if (listener != null) {
            listener.onSuccess(confirmWithdraw);
        }
    }
}
