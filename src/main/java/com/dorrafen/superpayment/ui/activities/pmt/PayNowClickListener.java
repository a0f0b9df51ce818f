/*
 * Click listener for the secure-pay button that runs BankCardPayFragment's validation and
 * four-element submission.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

/**
 * 安全支付按钮点击事件.
 */
final class PayNowClickListener implements View.OnClickListener {

    private final BankCardPayFragment owner;

    PayNowClickListener(BankCardPayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.submitPayment();
    }

}
