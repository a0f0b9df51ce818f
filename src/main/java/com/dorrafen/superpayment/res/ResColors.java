/*
 * Builds two static lookup tables once, at class initialisation: plain colour ints by R.color id,
 * and ColorStateLists for selector ids. The selector entries are built from the plain colours.
 * Each selector's default colour is also put into the plain table, so getColor works for every id.
 * getColor throws on an unknown id, while getColorStateList returns null for one, so callers check
 * containsInColorStats first.
 */
package com.dorrafen.superpayment.res;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.dorrafen.superpayment.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's colours, kept in code like its drawables: plain colours by R.color id, and the
 * selector colours (state lists) apart from them.
 */
public class ResColors {
    private static final Map<Integer, Integer> colors = new HashMap<>();
    private static final Map<Integer, ColorStateList> colorStats = new HashMap<>();

    static {
        colors.put(R.color.background, Color.parseColor("#F2F2F2"));
        colors.put(R.color.sp_lineColor, Color.parseColor("#DDDDDD"));
        colors.put(R.color.sp_secondPrimary, Color.parseColor("#2F80ED"));
        colors.put(R.color.sp_textColor, Color.parseColor("#333333"));
        colors.put(R.color.sp_textColorLabel, Color.parseColor("#888888"));
        colors.put(R.color.sp_wxtradeinfo_firsttext, Color.parseColor("#333333"));
        colors.put(R.color.sp_wxtradeinfo_title, Color.parseColor("#1AAD19"));
        colors.put(R.color.sp_wxtradeinfo_titlebg, Color.parseColor("#E8F6E8"));
        // These puts must run before the addStateList calls below, which read colours back through
        // colors.get and unbox them; a missing entry would throw NullPointerException during class
        // initialisation.
        colors.put(R.color.white, Color.parseColor("#FFFFFF"));

        // white text on the filled (selected) shape, the label or title colour on the outlined one
        addStateList(R.color.sp_selector_color_bindcard, colors.get(R.color.white), colors.get(R.color.sp_textColorLabel),
                android.R.attr.state_selected, android.R.attr.state_checked, android.R.attr.state_pressed);
        addStateList(R.color.sp_selector_color_wxbtn, colors.get(R.color.white), colors.get(R.color.sp_wxtradeinfo_title),
                android.R.attr.state_pressed, android.R.attr.state_checked);
    }

    /**
     * For example, three onStates give four rows: [selected], [checked] and [pressed] map to
     * onColor, and an empty set maps to defaultColor. ColorStateList takes the first row that
     * matches, so the empty catch-all row must stay last.
     */
    private static void addStateList(int id, int onColor, int defaultColor, int... onStates) {
        int[][] states = new int[onStates.length + 1][];
        int[] values = new int[onStates.length + 1];
        for (int i = 0; i < onStates.length; i++) {
            states[i] = new int[]{onStates[i]};
            values[i] = onColor;
        }
        states[onStates.length] = new int[0];
        values[onStates.length] = defaultColor;
        colorStats.put(id, new ColorStateList(states, values));
        // Storing the default here as well lets getColor return the resting colour for a selector
        // id.
        colors.put(id, defaultColor);
    }

    /**
     * Throws for an id that is not in the table.
     */
    public static int getColor(int id) {
        Integer color = colors.get(id);
        if (color == null) {
            throw new IllegalArgumentException("color 0x" + Integer.toHexString(id) + " not found.");
        }
        return color;
    }

    public static boolean containsInColorStats(int id) {
        return colorStats.containsKey(id);
    }

    /**
     * Returns null for any id that was added only as a plain colour.
     */
    public static ColorStateList getColorStateList(int id) {
        return colorStats.get(id);
    }

    public static Drawable getDrawable(int color) {
        return new ColorDrawable(color);
    }
}
