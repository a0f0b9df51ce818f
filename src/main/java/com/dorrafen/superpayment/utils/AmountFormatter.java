package com.dorrafen.superpayment.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts in yuan as the gateway sends them ("12.5"), shown with two decimals ("12.50").
 */
public final class AmountFormatter {

    private AmountFormatter() {
    }

    /**
     * A missing amount shows as "0.00"; text that is no number throws NumberFormatException.
     */
    public static String format(String amount) {
        if (amount == null || amount.trim().length() == 0) {
            return "0.00";
        }
        return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
