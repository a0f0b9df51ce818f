/*
 * Shows the failure page for a merged payment, with the message from the "message" argument as the
 * reason and every shared trade in a list. Like the single-trade page, it sets the failure as the
 * activity's result and sends 重新支付 to the page identified by the host activity's class.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.os.Bundle;
import android.widget.ListView;

import com.dorrafen.adapter.SingleTradeInfoAdapter;
import com.dorrafen.page.PageIdentifier;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

/**
 * 支付失败（合并支付）：失败原因和各笔交易；"重新支付"回到支付的第一页。
 */
public class MultiFailedResultFragment extends ResultPageFragment {

    public static MultiFailedResultFragment newInstance(String message) {
        MultiFailedResultFragment fragment = new MultiFailedResultFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.sp_pmt_combined_resultfail_factivity);
        String message = getArguments().getString("message");
        // The failure is set as the result before the views are filled, so back or 完成 returns it.
        setResult(TradeStatusUtil.getTradeFailedData(message));
        showTitle(R.id.sp_pmt_resultfail_factivity_titlebar, getResString(R.string.sp_pmt_trade_result_info));
        // This page has no trade rows. The ListView below shows each trade in "trade_infos"
        // through SingleTradeInfoAdapter, so that entry must already be stored.
        text(R.id.sp_pmt_resultfail_factivity_reson_tv, message);
        ((ListView) findView(R.id.sp_pmt_result_combined_fail_factivity_lv))
                .setAdapter(new SingleTradeInfoAdapter(getContext(), trades().getSingleTradeInfos()));
        findView(R.id.sp_pmt_resultfail_factivity_repay_btn).setOnClickListener(v ->
                navigateTo(PageIdentifier.of(getActivity().getClass())));
    }
}
