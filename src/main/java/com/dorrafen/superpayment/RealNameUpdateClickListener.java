/*
 * Dialog button handler that dismisses the dialog and opens RealNameActivity with the boolean
 * extra "updatetime" set to true. RealNameLaunchCallback opens the same activity without that
 * extra.
 */
package com.dorrafen.superpayment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dorrafen.superpayment.ui.activities.realname.RealNameActivity;

final class RealNameUpdateClickListener implements DialogInterface.OnClickListener {
    final Context context;

    RealNameUpdateClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Stored as a boolean, so the receiver must read it with getBoolean.
        bundle.putBoolean("updatetime", true);
        intent.setClass(context, RealNameActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
