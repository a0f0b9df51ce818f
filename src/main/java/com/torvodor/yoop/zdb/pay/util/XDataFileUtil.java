package com.torvodor.yoop.zdb.pay.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats for the pay screens.
 */
public class XDataFileUtil {

    /**
     * An amount with two decimals: 128 shows as "128.00".
     */
    public static String formatNum(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
