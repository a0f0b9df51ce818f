/*
 * A Dialog whose entire content is the layout resource passed in, drawn with the given theme.
 */
package com.torvodor.yoop.zdb.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The app's "please wait" dialog; its look is the layout it is given, whose views can be looked
 * up at once.
 */
public class TempletProgressDialog extends Dialog {

    public TempletProgressDialog(Context context, int layoutResId, int theme) {
        // The theme has to go to super here, because Dialog takes its theme only when it is
        // constructed.
        super(context, theme);
        setContentView(layoutResId);
    }
}
