/*
 * Retry callback that restarts the payment on the host each time the retry action fires.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.dialog.RetryListener;

/**
 * 重新支付.
 */
final class RetryCallback implements RetryListener {

    private final PaymentHostActivity owner;

    RetryCallback(PaymentHostActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        owner.retryPayment();
    }
}
