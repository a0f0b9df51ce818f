package com.dorrafen.callback;

/**
 * Told when the SMS verification code could not be had or was refused.
 */
public interface SmsCodeListener {

    void onFailed(String message);
}
