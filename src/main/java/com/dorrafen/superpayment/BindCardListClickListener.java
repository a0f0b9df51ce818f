/*
 * Dialog button handler that closes the dialog and then opens BindCardListMgrActivity from the
 * held context, passing a bundle with the string extra "REAL_NAME" set to "1".
 */
package com.dorrafen.superpayment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dorrafen.superpayment.ui.activities.bindcard.BindCardListMgrActivity;

final class BindCardListClickListener implements DialogInterface.OnClickListener {
    final Context context;

    BindCardListClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setClass(context, BindCardListMgrActivity.class);
        Bundle bundle = new Bundle();
        // The value is a string, not a boolean, so the receiving activity has to read it with
        // getString.
        bundle.putString("REAL_NAME", "1");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
