/*
 * Shows the page for a single trade whose payment is still processing. It sets the processing
 * result for the caller and fills the status and trade rows from the first shared trade.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

/**
 * 支付处理中（单笔）：交易已提交，结果待定。
 */
public class ProcessingResultFragment extends ResultPageFragment {

    public static ProcessingResultFragment newInstance() {
        return new ProcessingResultFragment();
    }

    /**
     * Returns the same result as newInstance().
     */
    public static ProcessingResultFragment dispatchResult() {
        return newInstance();
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.sp_pmt_resultprogress_factivity);
        // Leaving by 完成 or back returns this processing result.
        setResult(TradeStatusUtil.getTradeProcessingData());
        showTitle(R.id.sp_pmt_resultprocess_factivity_titlebar, getResString(R.string.sp_pmt_trade_result_info));
        text(R.id.sp_pmt_resultprocess_factivity_status_tv, getResString(R.string.sp_pmt_payprogress));
        showTrade(R.id.sp_pmt_resultprocess_factivity_productname_tv, R.id.sp_pmt_resultprocess_factivity_amount_tv,
                R.id.sp_pmt_resultprocess_factivity_sellername_tv, R.id.sp_pmt_resultprocess_factivity_tradeno_tv,
                R.id.sp_pmt_resultprocess_factivity_time_tv);
    }
}
