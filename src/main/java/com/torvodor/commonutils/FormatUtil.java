/*
 * Every text method goes through BigDecimal or a DecimalFormat set to HALF_UP. DecimalFormat alone
 * rounds half even and would turn 0.125 into 0.12. A new DecimalFormat is built on each call; only
 * DF is shared.
 */
package com.torvodor.commonutils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Number texts for prices, sums and quantities. Values are rounded half up on their decimal
 * value, so 10.005 to two places gives 10.01 although the double lies just below it.
 */
public class FormatUtil {

    /**
     * Money with two decimals, e.g. 92 gives "92.00".
     */
    public static final DecimalFormat DF = newFormat("0.00");

    private static DecimalFormat newFormat(String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format;
    }

    private static String format(double value, String pattern) {
        // BigDecimal.valueOf passes the shortest decimal text of the double, so the HALF_UP rule
        // sees 10.005 and not the binary value just below it.
        return newFormat(pattern).format(BigDecimal.valueOf(value));
    }

    /**
     * A price with up to two decimals and no trailing zeros: 2 gives "2", 12.5 gives "12.5".
     */
    public static String formatNum(double value) {
        // The # signs do not cap the digits before the point: 123456.789 gives "123456.79", with
        // no grouping.
        return format(value, "####.##");
    }

    /**
     * The value in the caller's pattern, e.g. "####.####" keeps up to four decimals.
     */
    public static String formatNum(double value, String pattern) {
        return format(value, pattern);
    }

    /**
     * The value with exactly the given number of decimals: 100 to 2 gives "100.00".
     */
    public static String formatNum(double value, int scale) {
        // A negative scale rounds to tens or hundreds: 1234 to -2 gives "1200", which
        // toPlainString writes without exponent form.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A sum of money with exactly two decimals: 12.5 gives "12.50".
     */
    public static String formatSum(double value) {
        return format(value, "0.00");
    }

    /**
     * Same text as {@link #formatSum(double)}.
     */
    public static String formatValue(double value) {
        return formatSum(value);
    }

    /**
     * A quantity with up to four decimals: 1.25 gives "1.25", 3.0 gives "3".
     */
    public static String formatFore(double value) {
        return format(value, "####.####");
    }

    /**
     * The whole part of a quantity: 2.7 gives "2".
     */
    public static String formatInt(double value) {
        return formatInt(value, "0");
    }

    public static String formatInt(double value, String pattern) {
        // The cast drops the decimals toward zero before formatting, so nothing is rounded: 2.7
        // gives 2 and -2.7 gives -2.
        return newFormat(pattern).format((long) value);
    }

    /**
     * The value without useless trailing zeros: 2.50 gives "2.5", 3.0 gives "3".
     */
    public static String formatDoubleValueUselessZero(double value) {
        // 100.0 strips to 1E+2, which toPlainString writes as "100".
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * The value rounded half up to the given number of decimals: 3.145 to 2 gives 3.15.
     */
    public static double formatHalfUp(double value, int scale) {
        // 3.145 is read as its decimal text, so it rounds up although the double lies slightly
        // below 3.145.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
