/*
 * Click listener that, on any click of its view, has the payment host start a web fragment for the
 * payment-account description page. The fragment carries a fixed title, and the view passed in is
 * ignored.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

import com.dorrafen.superpayment.ui.activities.UrlWebFragment;

/**
 * 打开支付账户说明页面.
 */
final class AccountDescriptionLinkClickListener implements View.OnClickListener {
    private final PaymentHostActivity owner;

    AccountDescriptionLinkClickListener(PaymentHostActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.startFragment(UrlWebFragment.newInstance("支付账户说明",
                "https://m.payment.example/unity/payDetails_accountDescription.html"));
    }
}
