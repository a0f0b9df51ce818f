/*
 * Shows the result page for a merged payment that did not fail. It reads the payment answer stored
 * under "PAYMENT" and picks the success title or the in-progress title. Both cases list every
 * trade from "trade_infos".
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.widget.ListView;

import com.dorrafen.adapter.SingleTradeInfoAdapter;
import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.PaymentResult;
import com.dorrafen.superpayment.utils.PayChannelChecker;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

/**
 * 合并支付的结果：各笔交易，以及支付成功或处理中（"PAYMENT"）。
 */
public class MultiTradeResultFragment extends ResultPageFragment {

    public static MultiTradeResultFragment newInstance() {
        return new MultiTradeResultFragment();
    }

    /**
     * Returns the same result as newInstance().
     */
    public static MultiTradeResultFragment dispatchResult() {
        return newInstance();
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.sp_pmt_result_combined_progress_factivity);
        // VerifySmsCallback stores this entry before starting the page. Any answer that isChecker
        // does not call a success is shown here as in progress, because failures are routed to
        // MultiFailedResultFragment instead.
        PaymentResult result = (PaymentResult) GlobalDataStore.getInstance().get("PAYMENT");
        if (PayChannelChecker.isSuccess(result)) {
            // On success this page does not call setResult itself; it hands the activity to
            // TradeStatusUtil.tradePaySuccess.
            TradeStatusUtil.tradePaySuccess(getActivity());
            showTitle(R.id.sp_pmt_resultprocess_factivity_titlebar, getResString(R.string.sp_pmt_paysuccess));
        } else {
            setResult(TradeStatusUtil.getTradeProcessingData());
            showTitle(R.id.sp_pmt_resultprocess_factivity_titlebar, getResString(R.string.sp_pmt_payprogress));
        }
        ((ListView) findView(R.id.sp_pmt_result_combined_process_factivity_lv))
                .setAdapter(new SingleTradeInfoAdapter(getContext(), trades().getSingleTradeInfos()));
    }
}
