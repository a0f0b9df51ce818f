/*
 * Click listener for the confirm-payment button on the SMS screen; it submits the entered code.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

/**
 * 确认付款点击事件.
 * <p/>
 * Listener for pay button.
 */
final class VerifySmsClickListener implements View.OnClickListener {

    private final VerifySmsFragment owner;

    VerifySmsClickListener(VerifySmsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.submitSmsCode();
    }
}
