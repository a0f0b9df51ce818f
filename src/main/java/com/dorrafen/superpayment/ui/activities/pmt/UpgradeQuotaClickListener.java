/*
 * Handles the raise-quota button of the balance quota dialog by dismissing the dialog and
 * forwarding the success page to real-name verification.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.DialogInterface;

import com.dorrafen.superpayment.ui.activities.realname.RealNameFragment;

/**
 * 提升余额额度弹框点击监听器<br/>
 *
 */
class UpgradeQuotaClickListener implements DialogInterface.OnClickListener {

    final PaymentSuccessActivity host;

    /**
     * @param host
     *            Activity或封装了此方法的Fragment本身
     */
    UpgradeQuotaClickListener(PaymentSuccessActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        host.forwardFragment(RealNameFragment.newInstance());
    }
}
