/*
 * Dismiss listener for the fingerprint dialog. Whenever the dialog goes away, for whatever reason,
 * it cancels the running fingerprint authentication.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.DialogInterface;

import com.dorrafen.fingerprint.FingerprintHelper;

/**
 * 指纹对话框消失时,需要取消监听.
 */
final class DialogDismissListener implements DialogInterface.OnDismissListener {
    private final PaymentHostActivity owner;

    DialogDismissListener(PaymentHostActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        FingerprintHelper.cancelAuthentication();
    }
}
