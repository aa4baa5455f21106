/*
 * A WheelAdapter over a contiguous integer range: index 0 is minValue and each later index adds
 * one. With no arguments the range is 0 to 9.
 */
package com.synevex.guangchun.ui.views.wheelview;

/**
 * Numbers from minValue to maxValue, both included.
 */
public class NumericWheelAdapter implements WheelAdapter {
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter() {
        this(0, 9);
    }

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * Null outside 0..getItemsCount()-1.
     */
    @Override
    public String getItem(int index) {
        return index >= 0 && index < getItemsCount() ? String.valueOf(minValue + index) : null;
    }

    @Override
    public int getItemsCount() {
        // E.g. 1..12 gives 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    public int getMaximumLength() {
        // Counts the characters of the wider end, including a minus sign; e.g. -10..5 gives 3.
        return Math.max(String.valueOf(maxValue).length(), String.valueOf(minValue).length());
    }
}
