/*
 * Callback that opens SPaymentSettingActivity after a load, both on success and on some failures.
 */
package com.dorrafen.superpayment;

import android.content.Context;
import android.content.Intent;

import com.dorrafen.actions.DataView;
import com.dorrafen.api.ApiError;
import com.dorrafen.superpayment.ui.activities.spmt.SPaymentSettingActivity;
import com.dorrafen.superpayment.utils.MessageDialogUtil;

/**
 * 现启动支付设置界面
 */
final class SettingLaunchCallback implements DataView<Void> {
    final Context context;
    final String userType;

    SettingLaunchCallback(Context context, String userType) {
        this.context = context;
        this.userType = userType;

    }

    @Override
    public void showResult(ApiError result) {
        // The message is shown for a non-service error, or whenever the user type is "INNER". A
        // service error for any other user type still opens the settings screen, as does a null
        // result. userType must be non-null, since equals is called on it.
        if ((result != null && result.getCode() != ApiError.CODE_SERVICE) || userType.equals("INNER")) {
            MessageDialogUtil.showMessage(context, result.getMessage());
        } else {
            Intent intent = new Intent(context, SPaymentSettingActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void showData(Void data) {
        Intent intent = new Intent(context, SPaymentSettingActivity.class);
        context.startActivity(intent);
    }
}
