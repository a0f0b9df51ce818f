package com.dorrafen.card;

/**
 * Told when the card number in the card input (CardNoInputFragment) has been checked: true when
 * the card holder's details must be typed in as well.
 */
public interface CardInfoCallback {

    void onCardInfoChanged(boolean disableUserInfoInput);
}
