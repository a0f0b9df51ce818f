/*
 * ContextActions subclass that maps start to showing the given LoadingDialog and stop to
 * dismissing it. The context is used only in the superclass constructor call.
 */
package com.dorrafen.superpayment;

import android.content.Context;

import com.dorrafen.actions.ContextActions;
import com.dorrafen.widget.LoadingDialog;

final class ContextDialogControl extends ContextActions {
    final LoadingDialog dialog;

    ContextDialogControl(Context context, LoadingDialog dialog) {
        super(context);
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
