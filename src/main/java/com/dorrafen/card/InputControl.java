package com.dorrafen.card;

/**
 * The page around a card input: the input tells it whether the card typed in can pay.
 */
public interface InputControl {

    void enableInput();

    void disableInput();
}
