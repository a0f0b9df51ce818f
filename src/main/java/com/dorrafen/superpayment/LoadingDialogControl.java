/*
 * ActionContract whose start shows the LoadingDialog and whose stop dismisses it. The same dialog
 * instance is used for every call.
 */
package com.dorrafen.superpayment;

import com.dorrafen.actions.ActionContract;
import com.dorrafen.widget.LoadingDialog;

final class LoadingDialogControl implements ActionContract {
    final LoadingDialog dialog;

    LoadingDialogControl(LoadingDialog dialog) {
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
