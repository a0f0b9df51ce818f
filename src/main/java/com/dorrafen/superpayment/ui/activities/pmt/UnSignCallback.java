/*
 * Finishes the card unbinding flow. On success the password page is popped, which returns to the
 * previous screen. On error only the base class handling runs, and the page stays open.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.api.ApiError;
import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.superpayment.model.UnSignResult;

/**
 * 解约回调<br/>
 */
class UnSignCallback extends BaseApiCallback<UnSignResult> {

    final VerifyPaymentPwdFragment host;

    /**
     * @param host
     *            Activity或封装了此方法的Fragment本身
     */
    UnSignCallback(VerifyPaymentPwdFragment host) {
         this.host = host;
    }

    @Override
    public void onError(ApiError error) {
        super.onError(error);

    }

    @Override
    public void onSuccess(UnSignResult result) {
        super.onSuccess(result);
        host.popFragment();

    }
}
