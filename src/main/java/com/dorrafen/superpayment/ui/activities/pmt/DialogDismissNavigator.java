/*
 * Dialog button listener that closes the dialog and navigates to the page identified by the
 * owner's runtime class. A subclass of the host therefore returns to its own page.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.DialogInterface;

import com.dorrafen.page.PageIdentifier;

/**
 * 关闭对话框并返回当前页面.
 */
class DialogDismissNavigator implements DialogInterface.OnClickListener {
    private final PaymentHostActivity owner;

    DialogDismissNavigator(PaymentHostActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        owner.navigateTo(PageIdentifier.of(owner.getClass()));
    }
}
