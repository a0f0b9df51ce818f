/*
 * Response handler for the balance pay-password check. On success it picks between paying by bank
 * card with all joined trade numbers and paying by the bound card, depending on whether the merged
 * order total equals the host's trade amount. Service errors are handed to the host to display.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.Context;

import com.dorrafen.api.ApiError;
import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.superpayment.model.VerifyPayPwdResult;
import com.dorrafen.superpayment.utils.PayChannelChecker;

/**
 * 校验余额支付密码需要.
 */
final class VerifyPayPwdCallback2 extends BaseApiCallback<VerifyPayPwdResult> {

    private final PaymentHostActivity owner;
    private final String payPassword;

    VerifyPayPwdCallback2(PaymentHostActivity owner, Context ctx, String payPassword) {
        super(ctx);

        this.owner = owner;
        this.payPassword = payPassword;
    }

    @Override
    public void onError(ApiError error) {
        // error code 100 is shown by the host instead of the default handling
        if (error.getCode() == ApiError.CODE_SERVICE) {
            // Finishes the request through the base class but skips its default error display,
            // leaving the host to show the message and detail.
            finishRequest();
            owner.showApiError(error.getMessage(), error.getDetail());
        } else {
            super.onError(error);
        }
    }

    @Override
    public void onSuccess(VerifyPayPwdResult result) {
        super.onSuccess(result);
        // When the merged total matches owner.tradeAmount, all trade numbers are joined and paid
        // by bank card for the current user. Otherwise the bound card is charged directly. Both
        // calls pass an empty final argument.
        if (PayChannelChecker.isSameAmount(owner.tradeMergeResult.getBuyerTotalAmount(),
                owner.tradeAmount)) {
            String trade_nos = PaymentHostActivity.joinTradeNos(owner.tradeMergeResult.getSingleTradeInfos());

            String userNo = owner.userInfo.getUserId();
            String pactNo = owner.bindCardInfo.getBindCard().getPactNo();
            owner.payByBankCard(trade_nos, userNo, payPassword, "");
        } else {
            owner.payByBindCard(null, owner.bindCardInfo, payPassword, "");
        }
    }
}
