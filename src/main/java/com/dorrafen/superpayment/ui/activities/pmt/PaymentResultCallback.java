/*
 * Routes the outcome of a payment started from the SMS verification page either to a result page
 * or to a dialog. showResultPage picks the mode. In page mode, the number of trades in the merged
 * query result picks between single-trade and multi-trade pages.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.PaymentResult;
import com.dorrafen.superpayment.utils.PayChannelChecker;
import com.dorrafen.superpayment.utils.PaymentStatusListener;

/**
 * 支付结果回调<br/>
 *
 */
class PaymentResultCallback implements PaymentStatusListener {
    final VerifyBigMoneySmsFragment host;
    /**
     * Taken by the caller from SHOW_RESULT_PAGE. When false, a ResultDialog is shown over the
     * current page instead of forwarding.
     */
    final boolean showResultPage;
    final MultipleTradeMergeQueryResult mergeResult;

    /**
     * @param host
     *            Activity或封装了此方法的Fragment本身
     */
    PaymentResultCallback(VerifyBigMoneySmsFragment host, boolean showResultPage, MultipleTradeMergeQueryResult tradeMergeQueryResult) {
        this.host = host;
        this.showResultPage = showResultPage;
        this.mergeResult = tradeMergeQueryResult;
    }

    @Override
    public void onSuccess() {
        if (showResultPage) {
            // One trade opens the single success page and more than one opens the multi-trade
            // page. An empty list forwards nothing.
            if (mergeResult.getSingleTradeInfos().size() == 1) {
                host.forwardFragment(PaymentSuccessActivity.newInstance());
            } else if (mergeResult.getSingleTradeInfos().size() > 1) {
                host.forwardFragment(MultiTradeResultFragment.newInstance());
            }
        } else {
            new ResultDialog(host.getActivity(), "SUCCESS", "").show();
        }
    }

    @Override
    public void onFail(String message) {
        if (showResultPage) {
            // Unlike onSuccess, any count other than one, zero included, goes to the multi-trade
            // failure page.
            if (mergeResult.getSingleTradeInfos().size() == 1) {
                host.forwardFragment(FailedResultFragment.newInstance(message));
            } else {
                host.forwardFragment(MultiFailedResultFragment.newInstance(message));
            }
        } else {
            new ResultDialog(host.getActivity(),  "FAIL" ,message).show();
        }
    }

    @Override
    public void onProcessing() {
        if (showResultPage) {
            if (mergeResult.getSingleTradeInfos().size() == 1) {
                // Processing with several trades uses the same multi-trade result page as success.
                host.forwardFragment(ProcessingResultFragment.newInstance());
            } else {
                host.forwardFragment(MultiTradeResultFragment.newInstance());
            }
        } else {
            new ResultDialog(host.getActivity(),  "PROCESS","").show();
        }
    }

    @Override
    public void onMultipleResult() {
        if (showResultPage) {
            host.forwardFragment(MultiTradeResultFragment.newInstance());
        } else {
            PaymentResult payResult;
            // In dialog mode the status comes from the PAYMENT entry in the shared store.
            // Processing is checked before success, and if neither holds, no dialog is shown.
            payResult = (PaymentResult) GlobalDataStore.getInstance().get("PAYMENT");
            if (PayChannelChecker.isProcessing(payResult)) {
                new ResultDialog(host.getActivity(), "PROCESS", "").show();
            } else if (PayChannelChecker.isSuccess(payResult)) {
                new ResultDialog(host.getActivity(), "SUCCESS", "").show();
            }
        }
    }
}
