/*
 * Card-number change callback for BankCardPayFragment. Each change reapplies the prefilled name,
 * certificate and phone values, and when the flag is true it also forces the user-info rows
 * visible so the remaining fields can be filled in.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

import com.dorrafen.card.CardInfoCallback;

/**
 * 银行卡信息改变事件.
 * <p/>
 * In case card information field changes when user input it.
 */
class CardInfoChangedListener implements CardInfoCallback {

    private final BankCardPayFragment owner;

    CardInfoChangedListener(BankCardPayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCardInfoChanged(final boolean disableUserInfoInput) {
        owner.fillFromExtraParams();
        if (disableUserInfoInput) {
            if (owner.userInfoLayout.getVisibility() != View.VISIBLE) {
                owner.userInfoLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
