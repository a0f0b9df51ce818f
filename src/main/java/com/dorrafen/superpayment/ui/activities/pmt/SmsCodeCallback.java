/*
 * Whenever the embedded SMS code view reports a failure, forwards to the failure result page with
 * its message.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.callback.SmsCodeListener;

/**
 * 短信验证回调<br/>
 */
class SmsCodeCallback implements SmsCodeListener {

    final VerifyBigMoneySmsFragment host;

    /**
     * @param host
     *            Activity或封装了此方法的Fragment本身
     */
    SmsCodeCallback(VerifyBigMoneySmsFragment host) {
        this.host = host;
    }

    @Override
    public void onFailed(String message) {
        host.forwardFragment(FailedResultFragment.newInstance(message));
    }
}
