package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.dialog.DialogCloseListener;
import com.dorrafen.dialog.PayDialog;
import com.dorrafen.page.PageIdentifier;
import com.dorrafen.superpayment.utils.EventTracker;

/**
 * Dismisses the pay dialog, records the event and navigates back to the host page.
 */
final class ClosePayDialogAction implements DialogCloseListener {

    private final PaymentHostActivity owner;
    private final PayDialog dialog;

    ClosePayDialogAction(PaymentHostActivity owner, PayDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClose() {
        // The dialog is dismissed before the event is recorded and the host navigates, so it never
        // stays on screen over the host page.
        dialog.dismiss();
        // app event
        EventTracker.getInstance(owner.getActivity()).onEvent("825");
        // Navigates by the host class, so the target is the host page itself.
        owner.navigateTo(PageIdentifier.of(PaymentHostActivity.class));
    }
}
