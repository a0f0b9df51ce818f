/*
 * Passes a tap on the forgot-password text of the card management password page to
 * onForgetPwdClicked, which clears the field and forwards onward.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

/**
 * 忘记支付密码点击监听<br/>
 */
class ForgetPwdClickListener implements View.OnClickListener {

    final VerifyPaymentPwdFragment host;

    /**
     * @param host
     *            Activity或封装了此方法的Fragment本身
     */
    ForgetPwdClickListener(VerifyPaymentPwdFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.onForgetPwdClicked();
    }
}
