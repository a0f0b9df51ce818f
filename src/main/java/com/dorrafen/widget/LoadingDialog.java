/*
 * Builds its content once, in the constructor, from the SDK's own layout class through
 * ViewWrapper.
 */
package com.dorrafen.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.ViewWrapper;

/**
 * "Loading" dialog (layout sp_progress_dialog) shown while the SDK waits for the gateway; the
 * user cannot close it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // The title feature has to be dropped before setContentView, because Android refuses
        // feature requests after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ViewWrapper.inflate(context, R.layout.sp_progress_dialog, null, false));
        // Clears the window's default background so that only the layout's own shape shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
    }
}
