/*
 * Wraps FormatUtil with a fixed two decimal places for money amounts.
 */
package com.torvodor.yoop.zdb.pay.util;

import com.torvodor.commonutils.FormatUtil;

/**
 * Formats for the pay screens.
 */
public class XDataFileUtil {

    /**
     * An amount with two decimals: 128 shows as "128.00".
     */
    public static String formatNum(double value) {
        return FormatUtil.formatNum(value, 2);
    }
}
