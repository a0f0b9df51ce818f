/*
 * SMS-code callback for VerifySmsFragment. On a failed verification it opens the single-trade
 * failure page carrying the error message.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.callback.SmsCodeListener;

/**
 * 短信验证失败时跳转到失败页面.
 */
final class SmsCodeCallback2 implements SmsCodeListener {

    private final VerifySmsFragment owner;

    SmsCodeCallback2(VerifySmsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailed(String errMsg) {
        owner.startFragment(FailedResultFragment.newInstance(errMsg));
    }
}
