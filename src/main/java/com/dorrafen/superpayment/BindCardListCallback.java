/*
 * Turns the outcome of the bind-card account query into navigation: showData opens the bank-card
 * management screen, and showResult either opens that screen too or shows the error message in a
 * dialog.
 */
package com.dorrafen.superpayment;

import android.content.Context;
import android.content.Intent;

import com.dorrafen.actions.DataView;
import com.dorrafen.api.ApiError;
import com.dorrafen.superpayment.ui.activities.bindcard.BindCardListMgrActivity;
import com.dorrafen.superpayment.utils.MessageDialogUtil;

final class BindCardListCallback implements DataView<Void> {
    final Context context;
    final String userType;

    BindCardListCallback(Context context, String userType) {
        this.context = context;
        this.userType = userType;
    }

    @Override
    public void showResult(final ApiError apiError) {
        // Because && binds tighter than ||, the message is shown for any "INNER" user type or for
        // a non-null error whose code is not CODE_SERVICE; otherwise, for example an "OUTER" user
        // with a CODE_SERVICE error, the screen opens.
        if (apiError != null && apiError.getCode() != ApiError.CODE_SERVICE || userType.equals("INNER")) {
            MessageDialogUtil.showMessage(context, apiError.getMessage());
        } else {
            Intent bindCardListIntent = new Intent(context, BindCardListMgrActivity.class);
            context.startActivity(bindCardListIntent);
        }
    }

    @Override
    public void showData(Void data) {
        Intent bindCardListIntent = new Intent(context, BindCardListMgrActivity.class);
        context.startActivity(bindCardListIntent);
    }
}
