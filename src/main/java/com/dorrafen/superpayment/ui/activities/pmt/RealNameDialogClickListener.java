/*
 * Handles the real-name button of the insufficient balance dialog. The host forwards to the
 * real-name verification page, and the dialog is dismissed after that.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.DialogInterface;

import com.dorrafen.superpayment.ui.activities.realname.RealNameFragment;

/**
 * 余额不足实名弹框点击<br/>
 */
class RealNameDialogClickListener implements DialogInterface.OnClickListener {

    final PaymentHostActivity host;

    /**
     * @param host
     *            Activity或封装了此方法的Fragment本身
     */
    RealNameDialogClickListener(PaymentHostActivity host) {
     this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.forwardFragment(RealNameFragment.newInstance());
        dialog.dismiss();
    }
}
