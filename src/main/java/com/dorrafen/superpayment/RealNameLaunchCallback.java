/*
 * Callback that opens RealNameActivity once loading succeeds and the account check passes. Service
 * errors are routed by the stored "userType": "INNER" users get the real-name user info dialog
 * with the error message and CERTIFY_STATUS_CHECK, and all others go through checkAccountStatus
 * with the message.
 */
package com.dorrafen.superpayment;

import android.content.Context;
import android.content.Intent;

import com.dorrafen.actions.DataView;
import com.dorrafen.api.ApiError;
import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.ui.activities.realname.RealNameActivity;

final class RealNameLaunchCallback implements DataView<Void> {
    final Context context;

    RealNameLaunchCallback(Context context) {
        this.context = context;
    }

    @Override
    public void showResult(ApiError result) {
        // A null result and errors with any other code are ignored, so nothing is shown for them.
        if (result != null && result.getCode() == ApiError.CODE_SERVICE) {
            if (("INNER".equals(GlobalDataStore.getInstance().get("userType")))){
                SuperPaymentPlugin.showAccountRealNameUserInfoDialog(context, result.getMessage(), SuperPaymentPlugin.CERTIFY_STATUS_CHECK);
            }else{
                SuperPaymentPlugin.checkAccountStatus(context, result.getMessage());
            }

        }
    }

    @Override
    public void showData(Void data) {
        // Called here with a null message; its boolean return alone decides whether the activity
        // opens.
        if (SuperPaymentPlugin.checkAccountStatus(context, null)) {
            Intent intent = new Intent(context, RealNameActivity.class);
            context.startActivity(intent);
        }
    }
}
