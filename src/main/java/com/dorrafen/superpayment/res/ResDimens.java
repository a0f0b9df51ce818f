/*
 * Maps R.dimen ids to unit strings in a static table and converts them to whole pixels on every
 * call, using the display metrics of SuperPaymentPlugin's app context. getDimen looks up the
 * string and hands it to getPx, which layout code also calls directly with literal strings.
 */
package com.dorrafen.superpayment.res;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.SuperPaymentPlugin;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The SDK's dimensions, kept in code as strings such as "15dp", and turned into pixels with the
 * app's display metrics.
 */
public class ResDimens {
    /**
     * A bare number means pixels; units are lower-case only, so "15DP" fails to match and throws.
     */
    private static final Pattern DIMEN = Pattern.compile("(-?[0-9.]+)\\s*(px|dp|dip|sp)?");
    private static final Map<Integer, String> dimens = new HashMap<>();

    static {
        dimens.put(R.dimen.sp_bankicon_width, "40dp");
        dimens.put(R.dimen.sp_margin, "15dp");
        dimens.put(R.dimen.sp_margin_s, "10dp");
        dimens.put(R.dimen.sp_margin_ss, "8dp");
        dimens.put(R.dimen.sp_margin_sss, "4dp");
        dimens.put(R.dimen.sp_margin_x, "20dp");
        dimens.put(R.dimen.sp_textSize, "14sp");
        dimens.put(R.dimen.sp_textSize_s, "12sp");
        dimens.put(R.dimen.sp_textSize_x, "16sp");
        dimens.put(R.dimen.sp_titleBar_height, "48dp");
    }

    /**
     * Throws for an id that is not in the table.
     */
    public static int getDimen(int id) {
        String value = dimens.get(id);
        if (value == null) {
            throw new IllegalArgumentException("dimen 0x" + Integer.toHexString(id) + " not found.");
        }
        return getPx(value);
    }

    /**
     * "12", "12px", "12dp", "12dip" or "12sp" in pixels; like Android's own dimension sizes, a
     * non-zero value gives at least one pixel.
     */
    public static int getPx(String value) {
        Matcher m = DIMEN.matcher(value.trim());
        if (!m.matches()) {
            throw new IllegalArgumentException("bad dimension '" + value + "'");
        }
        // A string such as "1.2.3" passes the pattern, but Float.parseFloat then throws
        // NumberFormatException.
        float number = Float.parseFloat(m.group(1));
        String unit = m.group(2);
        int type = TypedValue.COMPLEX_UNIT_PX;
        if ("dp".equals(unit) || "dip".equals(unit)) {
            type = TypedValue.COMPLEX_UNIT_DIP;
        } else if ("sp".equals(unit)) {
            type = TypedValue.COMPLEX_UNIT_SP;
        }
        DisplayMetrics metrics = SuperPaymentPlugin.getAppContext().getResources().getDisplayMetrics();
        // DIP multiplies by density and SP by scaledDensity; for example, "15dp" at density 2.0
        // gives 30.0.
        float px = TypedValue.applyDimension(type, number, metrics);
        int result = Math.round(px);
        // Example: "0.3dp" at density 1.0 gives 0.3, which rounds to 0 and is raised to 1; an
        // exact zero stays 0.
        if (result == 0 && px != 0) {
            result = px > 0 ? 1 : -1;
        }
        return result;
    }
}
