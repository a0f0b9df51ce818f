/*
 * Each method converts both doubles with BigDecimal.valueOf, which uses their shortest decimal
 * text, so 0.1 is exactly one tenth before the operation; only the result is turned back into a
 * double.
 */
package com.torvodor.commonutils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for money and quantities, so that 0.1 + 0.2 gives 0.3 and
 * (24 + 3) x 1.5 gives 40.5 without binary remainders.
 */
public class CalcUtil {

    public static double plus(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double multiply(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * v1 / v2 rounded half up to the given number of decimals, e.g. 30 / 12 to 8 places gives 2.5.
     */
    public static double divider(double v1, double v2, int scale) {
        // A v2 of zero throws ArithmeticException; 10 / 3 to 2 places gives 3.33.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
