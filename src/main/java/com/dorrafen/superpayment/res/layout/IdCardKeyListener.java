/*
 * Limits typed characters to the digits 0 to 9 plus X and x, while reporting a text input type so
 * the keyboard offers letters.
 */
package com.dorrafen.superpayment.res.layout;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * <p>
 * 用户身份证输入框的限制
 */
final class IdCardKeyListener extends NumberKeyListener {
    protected char[] getAcceptedChars() {
        return new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', 'X', 'x'};
    }

    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }
}
