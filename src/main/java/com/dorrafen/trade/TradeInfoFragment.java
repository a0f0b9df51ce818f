/*
 * Reads the trade list that an earlier step stored under "trade_infos" in the GlobalDataStore and
 * fills the view from its first entry; nothing is fetched here.
 */
package com.dorrafen.trade;

import android.view.View;
import android.widget.TextView;

import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.SingleTradeInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;

/**
 * 交易信息（单笔）：商品名称；点开后显示收款方和商户订单号。
 */
public class TradeInfoFragment extends BaseActivityFragment {

    public static TradeInfoFragment newInstance() {
        return new TradeInfoFragment();
    }

    @Override
    public void initView() {
        // This must come first, because the findView calls below look in this layout.
        setContentLayout(R.layout.sp_pmt_tradeinfo_fragment);
        MultipleTradeMergeQueryResult trades = (MultipleTradeMergeQueryResult) GlobalDataStore.getInstance().get("trade_infos");
        // Needs a stored MultipleTradeMergeQueryResult with at least one trade; a missing entry, a
        // wrong type or an empty list throws here.
        SingleTradeInfo trade = trades.getSingleTradeInfos().get(0);
        ((TextView) findView(R.id.sp_pmt_tradeinfo_fragment_sellername_tv)).setText(trade.getSellerRealName());
        ((TextView) findView(R.id.sp_pmt_tradeinfo_fragment_orderno_tv)).setText(trade.getMerchOrderNo());
        final View moreInfo = findView(R.id.sp_pmt_tradeinfo_fragment_moreinfo_ll);
        // GONE rather than INVISIBLE, so the closed details take no space; each tap flips the
        // current state.
        findView(R.id.sp_pmt_tradeinfo_fragment_briefinfo_rl).setOnClickListener(v ->
                moreInfo.setVisibility(moreInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }
}
