/*
 * The theme goes to Dialog's constructor and the layout is set right after, so each instance is
 * ready to show once built.
 */
package com.torvodor.yoop.zdb.pay.ui;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog of the given layout and style, such as the loading dialog of the pay requests
 * (ZdbPayHttpRequest); the user cannot close it.
 */
public class BDevBaseDialog extends Dialog {

    public BDevBaseDialog(Context context, int layoutResId, int themeResId) {
        super(context, themeResId);
        setContentView(layoutResId);
        setCancelable(false);
    }
}
