/*
 * The first half of the card unbinding flow. A successful password check makes the host send the
 * unbinding request through submitPaymentPwd. An error gets only the base class handling, so
 * nothing further is sent.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.Context;

import com.dorrafen.api.ApiError;
import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.superpayment.model.VerifyPayPwdResult;

/**
 * 校验支付密码回调<br/>
 */
class VerifyPayPwdCallback extends BaseApiCallback<VerifyPayPwdResult> {

    final VerifyPaymentPwdFragment host;

    /**
     * @param host
     *            Activity或封装了此方法的Fragment本身
     */
    VerifyPayPwdCallback(VerifyPaymentPwdFragment host, Context context) {
        super(context);
        this.host = host;
    }

    @Override
    public void onError(ApiError error) {
        super.onError(error);
    }

    @Override
    public void onSuccess(VerifyPayPwdResult result) {
        super.onSuccess(result);
        //解约
        host.submitPaymentPwd();
    }
}
