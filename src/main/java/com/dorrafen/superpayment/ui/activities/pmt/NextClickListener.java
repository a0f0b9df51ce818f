/*
 * Passes a tap on the next button of the card management password page to onNextClicked, which
 * checks the input and starts password verification.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

/**
 * 下一步点击监听器<br/>
 */
class NextClickListener implements View.OnClickListener {

    final VerifyPaymentPwdFragment host;

    /**
     * @param host
     *            Activity或封装了此方法的Fragment本身
     */
    NextClickListener(VerifyPaymentPwdFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.onNextClicked();
    }
}
