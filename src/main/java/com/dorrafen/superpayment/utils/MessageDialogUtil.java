package com.dorrafen.superpayment.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dorrafen.dialog.AlertDialogBuilder;

/**
 * Messages to the user: a toast, or a dialog with one button. A dialog needs an activity; for
 * any other context the screen that the flow started from (ContextUtil) shows it, and without one
 * the message becomes a toast.
 */
public final class MessageDialogUtil {

    private MessageDialogUtil() {
    }

    public static void showToast(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        Context host = context instanceof Activity ? context : ContextUtil.getContext();
        if (!(host instanceof Activity) || ((Activity) host).isFinishing()) {
            showToast(context, message);
            return;
        }
        new AlertDialogBuilder(host)
                .setMessage(message)
                .setNegativeButton("确 认", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }
}
