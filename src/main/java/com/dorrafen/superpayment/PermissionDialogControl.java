/*
 * ActionContract that shows its LoadingDialog when started and dismisses it when stopped. There is
 * no counter, so one stop ends any number of starts.
 */
package com.dorrafen.superpayment;

import com.dorrafen.actions.ActionContract;
import com.dorrafen.widget.LoadingDialog;

final class PermissionDialogControl implements ActionContract {
    final LoadingDialog dialog;

    PermissionDialogControl(LoadingDialog dialog) {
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
