/*
 * Pins the results of CalcUtil's arithmetic and FormatUtil's rounding and display patterns against
 * fixed inputs, so a change to their rounding mode or patterns fails here; every numeric check
 * uses a zero delta, so results must match exactly.
 */
package com.torvodor.commonutils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The money maths of the goods and order screens: line amounts, rounding and the shown texts.
 */
public class MoneyTest {

    @Test
    public void amountsAreExactAndRoundHalfUp() {
        // (24 + 3) x 1.5 as the warehouse screens compute a line: packs x pack size + loose, x price.
        assertEquals(40.5, CalcUtil.multiply(CalcUtil.plus(CalcUtil.multiply(2, 12), 3), 1.5), 0);
        // In plain double maths 0.1 + 0.2 gives 0.30000000000000004, so this exact 0.3 requires
        // plus to do more than add the raw doubles.
        assertEquals(0.3, CalcUtil.plus(0.1, 0.2), 0);
        assertEquals(2.5, CalcUtil.divider(30, 12, 8), 0);

        // 10.005 lies just below itself as a double; the shown amount still rounds up.
        assertEquals("10.01", FormatUtil.formatSum(FormatUtil.formatHalfUp(10.005, 2)));
        assertEquals("92.00", FormatUtil.formatSum(100.00 - 5.00 - 3.00));
        assertEquals("12.50", FormatUtil.DF.format(12.5));

        assertEquals("2", FormatUtil.formatNum(2));
        assertEquals("0.1235", FormatUtil.formatNum(0.12345, "####.####"));
        assertEquals("2", FormatUtil.formatInt(2.7));
        assertEquals("2.5", FormatUtil.formatDoubleValueUselessZero(2.50));
    }
}
