package com.dorrafen.superpayment.utils;

import android.content.Context;

import com.dorrafen.widget.LoadingDialog;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * One loading dialog per screen, shown and hidden by the screen's context.
 */
public final class LoadingUtil {

    private static final Map<Context, LoadingDialog> dialogs = new WeakHashMap<>();

    private LoadingUtil() {
    }

    public static void showLoading(Context context) {
        LoadingDialog dialog = dialogs.get(context);
        if (dialog == null) {
            dialog = new LoadingDialog(context);
            dialogs.put(context, dialog);
        }
        dialog.show();
    }

    public static void hideLoading(Context context) {
        LoadingDialog dialog = dialogs.remove(context);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
