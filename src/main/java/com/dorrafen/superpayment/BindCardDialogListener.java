/*
 * Adapts a LoadingDialog to the ActionContract start and stop callbacks, showing the dialog on
 * start and dismissing it on stop.
 */
package com.dorrafen.superpayment;

import com.dorrafen.actions.ActionContract;
import com.dorrafen.widget.LoadingDialog;

final class BindCardDialogListener implements ActionContract {
    final LoadingDialog dialog;

    BindCardDialogListener(final LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void start() {
        dialog.show();
    }

    @Override
    public void stop() {
        dialog.dismiss();
    }
}
