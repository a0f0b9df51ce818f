/*
 * Each payment ends in exactly one of these four calls; onFail carries the result's or the error's
 * message.
 */
package com.dorrafen.superpayment.utils;

/**
 * The outcome of a payment (PaymentExecutor). A payment of several trades reports
 * onMultipleResult; its result is then in the GlobalDataStore under "PAYMENT".
 */
public interface PaymentStatusListener {

    void onSuccess();

    void onFail(String message);

    void onProcessing();

    void onMultipleResult();
}
