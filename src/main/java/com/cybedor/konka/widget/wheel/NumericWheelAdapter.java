/*
 * Maps item indices to the integers from minValue to maxValue inclusive, optionally formatted with
 * a String.format pattern. CustomAccurateWheel passes one to each wheel's setData.
 */
package com.cybedor.konka.widget.wheel;

public class NumericWheelAdapter {

    private int minValue;
    private int maxValue;
    private String format;

    public NumericWheelAdapter() {
        this(0, 9);
    }

    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }


    /**
     * Inclusive count, e.g. 0..23 gives 24.
     */
    public int getCount() {
        return maxValue - minValue + 1;
    }


    /**
     * Index 0 gives minValue. With 1900..2099 and "%02d", index 124 gives "2024". Indices outside
     * 0 to getCount() - 1 return null.
     */
    public String getItem(int index) {
        if (index >= 0 && index < getCount()) {
            int value = minValue + index;
            return format != null ? String.format(format, value) :
                    Integer.toString(value);
        }
        return null;
    }


    /**
     * Widest value in characters, e.g. -5..12 gives 2 for "12" plus 1 for the sign, so 3.
     */
    public int getMaxLength() {
        int  maxLen = Integer.toString(Math.max(Math.abs(maxValue), Math.abs(minValue))).length();
        // room for the minus sign
        if (minValue < 0) {
            maxLen++;
        }
        return maxLen;
    }
}
