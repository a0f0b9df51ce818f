/*
 * Dialog button handler whose only effect is dismissing the dialog; the button index is ignored.
 */
package com.dorrafen.superpayment;

import android.content.DialogInterface;

final class ConfirmDismissListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
