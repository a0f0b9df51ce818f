/*
 * Fingerprint result handler for the pay dialog. A match pays with the password captured at
 * construction; an error toasts, closes and resets the dialog and restarts payment. A non-match
 * only updates the dialog, which stays open for another try.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.fingerprint.FingerprintStateListener;
import com.dorrafen.dialog.FingerprintDialog;
import com.dorrafen.superpayment.utils.MessageDialogUtil;

/**
 * 识别结果回调.
 */
final class ToastAndDismissCallback implements FingerprintStateListener {
    private final PaymentHostActivity owner;
    private final String payPassword;
    private final FingerprintDialog dialog;


    ToastAndDismissCallback(PaymentHostActivity owner, String payPassword, FingerprintDialog dialog) {
        this.owner = owner;
        this.payPassword = payPassword;
        this.dialog = dialog;
    }


    @Override
    public void onSuccess() {
        // password confirm
        owner.payWithPassword(payPassword);
        dialog.dismiss();
    }

    @Override
    public void onError(CharSequence toast) {
        MessageDialogUtil.showToast(owner.getContext(), toast);
        // Dismiss comes before reset, so the same dialog starts from a clean state if the retry
        // shows it again.
        dialog.dismiss();
        dialog.reset();
        owner.retryPayment();
    }


    @Override
    public void onFailed() {
        dialog.showFailed();
        dialog.updateStatus();
    }
}
