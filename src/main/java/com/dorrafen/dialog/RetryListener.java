/*
 * One-method callback that FingerprintDialog.updateStatus fires right after it dismisses.
 */
package com.dorrafen.dialog;

/**
 * Told when the fingerprint could not be read often enough and the user should pay another way.
 */
public interface RetryListener {

    void onRetry();
}
