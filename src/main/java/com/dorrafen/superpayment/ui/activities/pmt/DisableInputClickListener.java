/*
 * Click listener that turns input off on the payment host by calling its disableInput; the clicked
 * view is ignored.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

/**
 * 点击button事件.
 */
final class DisableInputClickListener implements View.OnClickListener {
    private final PaymentHostActivity owner;

    DisableInputClickListener(PaymentHostActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.disableInput();
    }
}
