/*
 * A holder for static flags, with a private constructor so it cannot be instantiated. volatile
 * makes a write from one thread visible to the others.
 */
package com.dorrafen.state;

/**
 * Process-wide flags of the SDK.
 */
public final class AppState {

    /**
     * True while a change of the micro-pay (no password) setting waits for the gateway's answer.
     */
    public static volatile boolean microPayPending;

    private AppState() {
    }
}
