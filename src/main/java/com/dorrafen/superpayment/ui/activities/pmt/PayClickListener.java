/*
 * Click listener that starts the host's pay flow on any click of its view.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

/**
 * 点击支付button事件.
 */
final class PayClickListener implements View.OnClickListener {
    private final PaymentHostActivity owner;

    PayClickListener(PaymentHostActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.pay();
    }
}
