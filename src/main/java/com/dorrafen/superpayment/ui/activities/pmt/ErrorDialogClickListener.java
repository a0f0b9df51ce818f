/*
 * Error dialog button listener. It always dismisses the dialog first, then retries the payment for
 * every error code except the three-times limit code.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.DialogInterface;

/**
 * Dismisses the error dialog and retries the payment unless the error is THREE_TIMES_ERROR.
 */
final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    private final PaymentHostActivity owner;
    private final String errorCode;

    ErrorDialogClickListener(PaymentHostActivity owner, String errorCode) {
        this.owner = owner;
        this.errorCode = errorCode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // A null code never equals the literal, so it also leads to a retry.
        if (!"THREE_TIMES_ERROR".equals(errorCode)) {
            owner.retryPayment();
        }
    }
}
