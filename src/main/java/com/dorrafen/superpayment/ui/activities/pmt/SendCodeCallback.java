/*
 * Response handler for the four-element verification sent by BankCardPayFragment. Errors get only
 * the base callback's handling; on success it runs the base handling, shows a code-sent toast,
 * then opens the SMS step with the returned token.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.Context;

import com.dorrafen.api.ApiError;
import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.VerifyCardResult;
import com.dorrafen.superpayment.utils.MessageDialogUtil;

/**
 * 四要素校验.
 */

final class SendCodeCallback extends BaseApiCallback<VerifyCardResult> {

    private final BankCardPayFragment owner;
    /**
     * Phone number captured at submit time, so the SMS screen shows the number that was verified
     * even if the field has changed since.
     */
    private final String mobileNo;

    SendCodeCallback(BankCardPayFragment owner, Context ctx, String mobileNo) {
        super(ctx);
        this.owner = owner;
        this.mobileNo = mobileNo;
    }

    @Override
    public void onError(ApiError error) {
        super.onError(error);
    }

    @Override
    public void onSuccess(VerifyCardResult result) {
        super.onSuccess(result);
        MessageDialogUtil.showToast(owner.getActivity(), owner.getResString(R.string.sp_toast_sendverifycodesuccess));
        owner.startFragment(VerifySmsFragment.newInstance(result.getToken(), mobileNo));
    }
}
