/*
 * Maps a wheel index to a formatted number by adding the index to minValue, with no stored list.
 */
package com.torvodor.yoop.zdb.ui.wheelview;

/**
 * The numbers from minValue to maxValue as wheel items, each written with format (for example
 * "%02d" turns 8 into "08"). Item 0 is minValue.
 */
public class NumericWheelAdapter {
    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public int getItemsCount() {
        // Both ends count: 0 to 23 gives 24 items.
        return maxValue - minValue + 1;
    }

    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            // Indexes outside the range give null rather than a number past the ends.
            return null;
        }
        int value = minValue + index;
        return format != null ? String.format(format, value) : Integer.toString(value);
    }
}
