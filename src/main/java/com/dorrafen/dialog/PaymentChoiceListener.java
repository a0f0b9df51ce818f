/*
 * One-method callback fed the index of the button that was tapped.
 */
package com.dorrafen.dialog;

/**
 * Told the user's choice in the micro-pay offer (PaymentChoiceDialog): 0 turn it on now, 1 never,
 * 2 next time.
 */
public interface PaymentChoiceListener {

    void onChoice(int which);
}
