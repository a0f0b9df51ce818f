/*
 * Routes a payment outcome to a result screen. In the new flow it picks a result fragment by how
 * many single trades the host's merged order holds; otherwise it shows a ResultDialog with a
 * status word. Trade counts are read from owner.tradeMergeResult at callback time, so that field
 * must be set by then.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.model.PaymentResult;
import com.dorrafen.superpayment.utils.PayChannelChecker;
import com.dorrafen.superpayment.utils.PaymentStatusListener;

/**
 * 支付结果回调.
 */
final class PaymentResultCallback2 implements PaymentStatusListener {

    private final PaymentHostActivity owner;
    /**
     * True selects result fragments; false selects ResultDialog.
     */
    private final boolean useNewFlow;

    PaymentResultCallback2(PaymentHostActivity owner, boolean useNewFlow) {
        this.owner = owner;
        this.useNewFlow = useNewFlow;
    }

    @Override
    public void onSuccess() {
        // Exactly one trade opens the success page and more than one opens the multi-trade result;
        // an empty list opens nothing.
        if (useNewFlow) {
            if (owner.tradeMergeResult.getSingleTradeInfos().size() == 1) {
                owner.startFragment(PaymentSuccessActivity.newInstance());
            } else if (owner.tradeMergeResult.getSingleTradeInfos().size() > 1) {
                owner.startFragment(MultiTradeResultFragment.dispatchResult());
            }
        } else {
            ResultDialog resultDialog = new ResultDialog(owner.getActivity(), "SUCCESS", "");
            resultDialog.show();
        }
    }

    @Override
    public void onFail(String errMsg) {
        if (useNewFlow) {
            // Any count other than exactly one, zero included, goes to the multi-trade failure
            // page.
            if (owner.tradeMergeResult.getSingleTradeInfos().size() == 1) {
                owner.startFragment(FailedResultFragment.newInstance(errMsg));
            } else {
                owner.startFragment(MultiFailedResultFragment.newInstance(errMsg));
            }
        } else {
            ResultDialog resultDialog = new ResultDialog(owner.getActivity(), "FAIL", errMsg);
            resultDialog.show();
        }
    }

    @Override
    public void onProcessing() {
        if (useNewFlow) {
            if (owner.tradeMergeResult.getSingleTradeInfos().size() == 1) {
                owner.startFragment(ProcessingResultFragment.dispatchResult());
            } else {
                owner.startFragment(MultiTradeResultFragment.dispatchResult());
            }
        } else {
            ResultDialog resultDialog = new ResultDialog(owner.getActivity(), "PROCESS", "");
            resultDialog.show();
        }
    }

    /**
     * In the old flow the stored PAYMENT result is checked for processing before success; if it is
     * neither, no dialog is shown.
     */
    @Override
    public void onMultipleResult() {
        if (useNewFlow) {
            owner.startFragment(MultiTradeResultFragment.dispatchResult());
        } else {
            PaymentResult paymentResult = (PaymentResult) GlobalDataStore.getInstance().get("PAYMENT");
            if (PayChannelChecker.isProcessing(paymentResult)) {
                ResultDialog resultDialog = new ResultDialog(owner.getActivity(), "PROCESS", "");
                resultDialog.show();
            } else if (PayChannelChecker.isSuccess(paymentResult)) {
                ResultDialog resultDialog = new ResultDialog(owner.getActivity(), "SUCCESS", "");
                resultDialog.show();
            }
        }
    }

}
