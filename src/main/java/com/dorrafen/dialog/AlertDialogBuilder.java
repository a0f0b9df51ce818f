package com.dorrafen.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Builds a CommonDialog: a message, a positive and/or a negative button, and optionally the info
 * icon as a link to a description.
 */
public class AlertDialogBuilder {

    private final Context context;
    private CharSequence message;
    private String positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private String negativeText;
    private DialogInterface.OnClickListener negativeListener;
    private View.OnClickListener descriptionListener;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public AlertDialogBuilder setDescriptionLink(boolean show, View.OnClickListener listener) {
        this.descriptionListener = show ? listener : null;
        return this;
    }

    public CommonDialog create() {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setMessage(message);
        dialog.setButtons(positiveText, positiveListener, negativeText, negativeListener);
        if (descriptionListener != null) {
            dialog.setDescriptionLink(descriptionListener);
        }
        return dialog;
    }
}
