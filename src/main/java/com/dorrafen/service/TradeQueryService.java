/*
 * Chains the partner config, then the trades, then, when a user type is given, the user and the
 * cards bound for "PAYMENT". Each call starts only after the previous one has stored its result.
 */
package com.dorrafen.service;

import android.content.Context;

import com.dorrafen.actions.ActionContract;
import com.dorrafen.actions.DataView;

/**
 * What a payment needs before its screen opens: the partner's config ("partnerConfig"), the
 * trades ("trade_infos", "trade_info"), and for a member (a user type given) the user
 * ("user_info") and the cards bound for payment ("bindCard").
 */
public class TradeQueryService extends GatewayService {

    public TradeQueryService(Context context, DataView<Void> view, ActionContract action) {
        super(context, view, action);
    }

    public void query(final String tradeNo, final String userId, final String userType) {
        begin();
        queryPartnerConfig(config -> queryTrades(tradeNo, trades -> {
            // Only a null userType skips the user; an empty string still queries it. The card
            // query uses the id from the returned user info, not the userId argument.
            if (userType == null) {
                finish();
            } else {
                queryUserInfo(userId, userType, userInfo -> queryBindCards("PAYMENT", userInfo.getUserId(), bindCard -> finish()));
            }
        }));
    }
}
