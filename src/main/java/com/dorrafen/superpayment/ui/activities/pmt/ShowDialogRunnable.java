/*
 * Task that shows a fingerprint dialog when run, but skips the show if the dialog was already
 * closed by then, so a closed dialog does not reappear.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.dialog.FingerprintDialog;

final class ShowDialogRunnable implements Runnable {

    private final PaymentHostActivity owner;
    private final FingerprintDialog dialog;

    ShowDialogRunnable(PaymentHostActivity owner, FingerprintDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (!dialog.isClosed()) {
            dialog.show();
        }
    }
}
