package com.dorrafen.superpayment.utils;

import android.app.Activity;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.SuperPaymentPlugin;

/**
 * The dialogs for an account that cannot withdraw yet, each with its way on (bind a card, update
 * the real-name data) where there is one.
 */
public final class AccountStatusNavigator {

    private AccountStatusNavigator() {
    }

    /**
     * No pay account found: binding a card opens one.
     */
    public static void showUserQueryFailed(Activity activity) {
        SuperPaymentPlugin.showRealNameNoUserInfoDialog(activity, ViewWrapper.getString(activity, R.string.sp_dialog_bandbank));
    }

    public static void showAccountNotActivated(Activity activity) {
        SuperPaymentPlugin.showAccountRealNameUserInfoDialog(activity,
                ViewWrapper.getString(activity, R.string.sp_realname_dialog_unaccreditation), SuperPaymentPlugin.CERTIFY_STATUS_UPDATE);
    }

    public static void showAccountUnderReview(Activity activity) {
        SuperPaymentPlugin.showAccountRealNameUserInfoDialog(activity,
                ViewWrapper.getString(activity, R.string.sp_realname_dialog_accreditation), SuperPaymentPlugin.CERTIFY_STATUS_CHECK);
    }

    public static void showAccountFailed(Activity activity, String reason) {
        SuperPaymentPlugin.showAccountRealNameUserInfoDialog(activity,
                String.format(ViewWrapper.getString(activity, R.string.sp_realname_dialog_reject), reason), SuperPaymentPlugin.CERTIFY_STATUS_UPDATE);
    }

    public static void showValidityUpdateRequired(Activity activity) {
        SuperPaymentPlugin.showAccountRealNameUserInfoDialog(activity,
                ViewWrapper.getString(activity, R.string.sp_realname_dialog_overdue), SuperPaymentPlugin.CERTIFY_STATUS_UPDATE);
    }

    /**
     * The update is being reviewed: a dialog with only a confirm button.
     */
    public static void showValidityUpdatePending(Activity activity) {
        SuperPaymentPlugin.showAccountRealNameUserInfoDialog(activity,
                ViewWrapper.getString(activity, R.string.sp_realname_dialog_accreditation), -1);
    }

    public static void showValidityUpdateRejected(Activity activity, String reason) {
        SuperPaymentPlugin.showAccountRealNameUserInfoDialog(activity,
                String.format(ViewWrapper.getString(activity, R.string.sp_realname_dialog_reject), reason), SuperPaymentPlugin.CERTIFY_STATUS_UPDATE);
    }
}
