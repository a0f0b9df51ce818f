/*
 * Passes a tap on the forgot-password text of the password-free setting page to
 * onForgetPwdClicked, which clears the field and opens a reset page.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

/**
 * 忘记支付密码点击<br/>
 *
 */
class NoPwdForgetClickListener implements View.OnClickListener {

    final NoPaymentPwdFragment host;

    /**
     * @param host
     *            Activity或封装了此方法的Fragment本身
     */
    NoPwdForgetClickListener(NoPaymentPwdFragment host) {
        this.host = host;
}

    @Override
    public void onClick(View v) {
        host.onForgetPwdClicked();
    }
 }
