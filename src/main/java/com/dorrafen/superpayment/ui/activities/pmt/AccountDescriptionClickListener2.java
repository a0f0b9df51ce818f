/*
 * Click listener that has the owning payment host push a web fragment for the payment-account
 * description page. The fragment gets a fixed title and the page address, and the clicked view
 * itself is not used.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

import com.dorrafen.superpayment.ui.activities.UrlWebFragment;

/**
 * 打开支付账户说明页面.
 */
final class AccountDescriptionClickListener2 implements View.OnClickListener {

    private final PaymentHostActivity owner;

    AccountDescriptionClickListener2(PaymentHostActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.startFragment(UrlWebFragment.newInstance("支付账户说明",
                "https://m.payment.example/unity/payDetails_accountDescription.html"));
    }
}
