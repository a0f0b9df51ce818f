/*
 * Handles the close button of the balance quota dialog: it dismisses the dialog and then finishes
 * the activity that holds the success page.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.DialogInterface;

/**
 * 余额提示弹框关闭按钮监听器<br/>
 *
 */
class CloseDialogClickListener implements DialogInterface.OnClickListener {

    final PaymentSuccessActivity host;

    /**
     * @param host
     *            Activity或封装了此方法的Fragment本身
     */
    CloseDialogClickListener(PaymentSuccessActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        host.getActivity().finish();
    }
}
