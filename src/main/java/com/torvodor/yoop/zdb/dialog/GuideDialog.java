/*
 * Fills the whole screen with the given layout over a translucent, title-less full-screen theme.
 * The click listener sits on the layout's root view, and a click on it dismisses the dialog.
 */
package com.torvodor.yoop.zdb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A guide picture laid over a screen the first time it opens; a tap anywhere closes it.
 */
public class GuideDialog extends Dialog {

    public GuideDialog(Context context, int layoutResId) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        View view = LayoutInflater.from(context).inflate(layoutResId, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
    }
}
