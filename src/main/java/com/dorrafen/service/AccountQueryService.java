/*
 * Fetches only the flow's user, reading the ids from the store when query runs. begin is called
 * first; the chain ends in finish once the user is stored, or in fail on an error.
 */
package com.dorrafen.service;

import android.content.Context;

import com.dorrafen.actions.ActionContract;
import com.dorrafen.actions.DataView;
import com.dorrafen.store.GlobalDataStore;

/**
 * The pay account of the flow's user ("PARTNER_USER_ID", "userType"): kept as "user_info".
 */
public class AccountQueryService extends GatewayService {

    public AccountQueryService(Context context, DataView<Void> view, ActionContract action) {
        super(context, view, action);
    }

    public void query() {
        begin();
        GlobalDataStore store = GlobalDataStore.getInstance();
        // A key that was never put is passed on as null, so both ids must be in the store before
        // query is called.
        queryUserInfo((String) store.get("PARTNER_USER_ID"), (String) store.get("userType"), userInfo -> finish());
    }
}
