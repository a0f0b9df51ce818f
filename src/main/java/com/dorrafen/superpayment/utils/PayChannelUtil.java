/*
 * Both checks look for substrings in the partner's pay-channel string, so a channel name only
 * needs to occur somewhere in it. The partner and its channel string must not be null.
 */
package com.dorrafen.superpayment.utils;

import com.dorrafen.superpayment.model.QueryPartnerConfig;

/**
 * What the partner's pay channels allow.
 */
public final class PayChannelUtil {

    private PayChannelUtil() {
    }

    /**
     * Card payment without an account: the partner has a deduct (debit or credit card) channel.
     */
    public static boolean supportsFastPay(QueryPartnerConfig partner) {
        String channels = partner.getPayChannel();
        return channels.contains("deductDebit") || channels.contains("deductCredit");
    }

    /**
     * The partner's only channel is the account balance, which needs a member user.
     */
    public static boolean requiresBoundUser(QueryPartnerConfig partner) {
        String channels = partner.getPayChannel();
        // "balancePay" alone gives true; adding either deduct channel or either plugin channel
        // gives false.
        return channels.contains("balancePay") && !supportsFastPay(partner)
                && !channels.contains("UNIONPLUGINPAY-UNION") && !channels.contains("UNIONPLUGINPAY-WEIXIN");
    }
}
