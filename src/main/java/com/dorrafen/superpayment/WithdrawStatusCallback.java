/*
 * Decides whether WithdrawActivity may open, using the user info held in GlobalDataStore. Service
 * errors with result code "USER_QUERY_FAIL" show the user-query-failed screen, other service
 * errors show their message, and all other errors are ignored. On success, missing user info or an
 * empty user id also shows the user-query-failed screen. Otherwise the account status and validity
 * status select one AccountStatusNavigator screen, and only the remaining cases start
 * WithdrawActivity for a result.
 */
package com.dorrafen.superpayment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dorrafen.actions.DataView;
import com.dorrafen.api.ApiError;
import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.withdraw.WithdrawActivity;
import com.dorrafen.superpayment.utils.MessageDialogUtil;
import com.dorrafen.superpayment.utils.AccountStatusNavigator;

final class WithdrawStatusCallback implements DataView<Void> {
    final Activity activity;
    final int requestCode;

    WithdrawStatusCallback(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void showResult(ApiError result) {
        if (result != null && result.getCode() == ApiError.CODE_SERVICE) {
            if (result.getResultCode().equals("USER_QUERY_FAIL")) {
                AccountStatusNavigator.showUserQueryFailed(activity);
            } else {
                MessageDialogUtil.showMessage(activity, result.getMessage());
            }

        }
    }

    @Override
    public void showData(Void data) {
        UserInfo userInfo = (UserInfo) GlobalDataStore.getInstance().get("user_info");
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
            AccountStatusNavigator.showUserQueryFailed(activity);
        } else {
            // accountStatus must be non-null, because equals is called on it on every path;
            // updateValidityStatus must be non-null once the status is "4".
            String accountStatus = userInfo.getAccountStatus();
            String updateValidityStatus = userInfo.getUpdateValidityStatus();
            // Values are matched as exact strings in this order. Status "4" with validity "UU"
            // reaches showValidityUpdatePending, while status "1", or "4" with a validity other
            // than "UN", "UU" or "UR", falls through to the withdraw screen.
            if (accountStatus.equals("0")) {
                AccountStatusNavigator.showAccountNotActivated(activity);
            } else if (accountStatus.equals("2")) {
                AccountStatusNavigator.showAccountUnderReview(activity);
            } else if (accountStatus.equals("3")) {
                AccountStatusNavigator.showAccountFailed(activity, userInfo.getFailReason());
            } else if (accountStatus.equals("4") && updateValidityStatus.equals("UN")) {
                AccountStatusNavigator.showValidityUpdateRequired(activity);
            } else if (accountStatus.equals("4") && updateValidityStatus.equals("UU")) {
                AccountStatusNavigator.showValidityUpdatePending(activity);
            } else if (accountStatus.equals("4") && updateValidityStatus.equals("UR")) {
                AccountStatusNavigator.showValidityUpdateRejected(activity, userInfo.getFailReason());
            } else {
                Intent intent = new Intent(activity, WithdrawActivity.class);
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }
}
