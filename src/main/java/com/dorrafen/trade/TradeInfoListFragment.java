/*
 * Lists every trade of the same stored result that TradeInfoFragment shows only the first of, one
 * adapter row per SingleTradeInfo.
 */
package com.dorrafen.trade;

import android.os.Bundle;

import com.dorrafen.adapter.SingleTradeInfoAdapter;
import com.dorrafen.base.BaseListFragment;
import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.SingleTradeInfo;

/**
 * 交易信息（合并支付）：每笔交易一行。
 */
public class TradeInfoListFragment extends BaseListFragment<SingleTradeInfo> {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read after super.onActivityCreated; the "trade_infos" entry must be stored by then or
        // this throws.
        MultipleTradeMergeQueryResult trades = (MultipleTradeMergeQueryResult) GlobalDataStore.getInstance().get("trade_infos");
        setListAdapter(new SingleTradeInfoAdapter(getContext(), trades.getSingleTradeInfos()));
    }
}
