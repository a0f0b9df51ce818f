/*
 * Shows the failure page for a single trade. The failure message travels in the fragment arguments
 * under "message". initView sets that message as the activity's result, shows it as the reason,
 * and fills the trade rows from the first shared trade through the ResultPageFragment helpers. The
 * repay button navigates to the page identified by the host activity's class.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.os.Bundle;

import com.dorrafen.page.PageIdentifier;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

/**
 * 支付失败（单笔）：失败原因和交易信息；"重新支付"回到支付的第一页。
 */
public class FailedResultFragment extends ResultPageFragment {

    public static FailedResultFragment newInstance(String message) {
        FailedResultFragment fragment = new FailedResultFragment();
        Bundle args = new Bundle();
        // The message goes into the arguments bundle rather than a field, so a fragment that the
        // system recreates still has it.
        args.putString("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.sp_pmt_resultfail_factivity);
        String message = getArguments().getString("message");
        // The failure result is set as soon as the page builds, so leaving by 完成 or back returns
        // it to the caller.
        setResult(TradeStatusUtil.getTradeFailedData(message));
        showTitle(R.id.sp_pmt_resultfail_factivity_titlebar, getResString(R.string.sp_pmt_trade_result_info));
        text(R.id.sp_pmt_resultfail_factivity_status_tv, getResString(R.string.sp_pmt_payfail));
        text(R.id.sp_pmt_resultfail_factivity_reson_tv, message);
        showTrade(R.id.sp_pmt_resultfail_factivity_productname_tv, R.id.sp_pmt_resultfail_factivity_amount_tv,
                R.id.sp_pmt_resultfail_factivity_sellername_tv, R.id.sp_pmt_resultfail_factivity_tradeno_tv,
                R.id.sp_pmt_resultfail_factivity_tradetime_tv);
        // The target page is found from the class of the activity currently hosting this fragment.
        findView(R.id.sp_pmt_resultfail_factivity_repay_btn).setOnClickListener(v ->
                navigateTo(PageIdentifier.of(getActivity().getClass())));
    }
}
