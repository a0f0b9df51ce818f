/*
 * Loads the flow's user and, only for a user with an id, the cards bound for the given purpose.
 * Either branch ends in finish after its last result is stored.
 */
package com.dorrafen.service;

import android.content.Context;
import android.text.TextUtils;

import com.dorrafen.actions.ActionContract;
import com.dorrafen.actions.DataView;
import com.dorrafen.store.GlobalDataStore;

/**
 * The account's state for a purpose such as "WITHDRAW": the user ("user_info") and, when the user
 * has a pay account, the cards bound for that purpose ("bindCard").
 */
public class StatusQueryService extends GatewayService {

    public StatusQueryService(Context context, DataView<Void> view, ActionContract action) {
        super(context, view, action);
    }

    public void query(final String purpose) {
        begin();
        GlobalDataStore store = GlobalDataStore.getInstance();
        queryUserInfo((String) store.get("PARTNER_USER_ID"), (String) store.get("userType"), userInfo -> {
            // isEmpty is true for both null and "", so such a user ends the chain with only
            // "user_info" stored and no "bindCard" entry.
            if (TextUtils.isEmpty(userInfo.getUserId())) {
                finish();
            } else {
                queryBindCards(purpose, userInfo.getUserId(), bindCard -> finish());
            }
        });
    }
}
