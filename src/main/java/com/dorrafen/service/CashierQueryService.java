/*
 * Runs TradeQueryService's chain for one trade number, taking the user id and type from the store
 * instead of from the caller.
 */
package com.dorrafen.service;

import android.content.Context;

import com.dorrafen.actions.ActionContract;
import com.dorrafen.actions.DataView;
import com.dorrafen.store.GlobalDataStore;

/**
 * The combined cashier's query: as TradeQueryService, for the flow's user ("PARTNER_USER_ID",
 * "userType").
 */
public class CashierQueryService extends TradeQueryService {

    public CashierQueryService(Context context, DataView<Void> view, ActionContract action) {
        super(context, view, action);
    }

    public void query(String tradeNo) {
        GlobalDataStore store = GlobalDataStore.getInstance();
        // If "userType" was never stored, the cast yields null and TradeQueryService finishes
        // after the trades, with no user or card query.
        query(tradeNo, (String) store.get("PARTNER_USER_ID"), (String) store.get("userType"));
    }
}
