/*
 * Turns the gateway's answer to SMS verification and payment into the screen the user sees next.
 * The answer is stored under "PAYMENT" and reduced to one of "SUCCESS", "PROCESS" or "FAIL". Then
 * the flag given at construction chooses between a ResultDialog and a result page, and the number
 * of trades chooses between merged and single-trade pages.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.Context;

import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.model.PaymentResult;
import com.dorrafen.superpayment.utils.PayChannelChecker;

/**
 * 短信验证并支付的结果：结果页（多笔为合并结果页），不显示结果页时为结果对话框。验证码有误等
 * 错误只作提示，可重新输入。
 */
final class VerifySmsCallback extends BaseApiCallback<PaymentResult> {

    private final VerifySmsFragment owner;
    private final boolean showResultPage;

    VerifySmsCallback(VerifySmsFragment owner, Context context, boolean showResultPage) {
        super(context);
        this.owner = owner;
        this.showResultPage = showResultPage;
    }

    @Override
    public void onSuccess(PaymentResult result) {
        super.onSuccess(result);
        // Stored before any page starts, because MultiTradeResultFragment reads it from "PAYMENT"
        // to tell success from processing.
        GlobalDataStore.getInstance().put("PAYMENT", result);
        // Success is checked first, then processing, and anything else is "FAIL". An answer that
        // is neither success nor processing therefore gets the failure screens with its result
        // message.
        String status = PayChannelChecker.isSuccess(result) ? "SUCCESS" : PayChannelChecker.isProcessing(result) ? "PROCESS" : "FAIL";
        if (!showResultPage) {
            new ResultDialog(owner.getActivity(), status, result.getResultMessage()).show();
        } else if (owner.tradeMergeResult.getSingleTradeInfos().size() > 1) {
            owner.startFragment("FAIL".equals(status) ? MultiFailedResultFragment.newInstance(result.getResultMessage())
                    : MultiTradeResultFragment.newInstance());
        } else if ("SUCCESS".equals(status)) {
            owner.startFragment(PaymentSuccessActivity.newInstance());
        } else if ("PROCESS".equals(status)) {
            owner.startFragment(ProcessingResultFragment.newInstance());
        } else {
            owner.startFragment(FailedResultFragment.newInstance(result.getResultMessage()));
        }
    }
}
