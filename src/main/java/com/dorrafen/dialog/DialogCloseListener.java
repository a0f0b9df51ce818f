/*
 * One-method callback; PayDialog calls it, instead of dismissing, when one is set.
 */
package com.dorrafen.dialog;

/**
 * Told when the user closes the pay dialog without paying.
 */
public interface DialogCloseListener {

    void onClose();
}
