/*
 * Click listener for the agreement text on the bank-card pay screen. It opens the quick-payment
 * service agreement, a page bundled in the app's assets, in a titled web fragment.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

import com.dorrafen.superpayment.ui.activities.UrlWebFragment;

/**
 * 查看快捷支付服务协议.
 */
final class AgreementClickListener implements View.OnClickListener {
    private final BankCardPayFragment owner;

    AgreementClickListener(BankCardPayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.startFragment(UrlWebFragment.newInstance("银行卡快捷支付服务协议", "file:///android_asset/superpay_agreement.html"));
    }
}
