/*
 * Callback for the pay dialog's password entry. When a password is complete it closes the dialog,
 * logs a tracking event by its code, then passes the password to the host.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.dialog.PasswordInputListener;
import com.dorrafen.dialog.PayDialog;
import com.dorrafen.superpayment.utils.EventTracker;

/**
 * 密码输入完成的回调.
 */
final class PasswordInputCallback implements PasswordInputListener {

    private final PaymentHostActivity owner;
    private final PayDialog dialog;

    PasswordInputCallback(PaymentHostActivity owner, PayDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onPasswordInput(String password) {
        // Dismissal happens first, so the dialog is already closed when the host handles the
        // password.
        dialog.dismiss();
        // app event
        EventTracker.getInstance(owner.getActivity()).onEvent("820");
        owner.handlePasswordInput(password);
    }
}
