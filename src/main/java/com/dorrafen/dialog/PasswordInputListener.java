/*
 * One-method callback that the PayDialog pay button calls only with non-empty input.
 */
package com.dorrafen.dialog;

/**
 * Told the password that the user typed in the pay dialog (PayDialog), as typed.
 */
public interface PasswordInputListener {

    void onPasswordInput(String password);
}
