/*
 * A wheel of whole hours from minValue to maxValue inclusive. With 8 and 18 there are 11 entries,
 * index 2 shows "10:00", and indexOf("10:00") returns 2.
 */
package com.ixvera.yingepin.adapter;

import com.contrarywind.adapter.WheelAdapter;

/**
 * 整点滚轮，条目为 "HH:00"
 */
public class NumericWheelAdapter2 implements WheelAdapter {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter2(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return String.format("%02d:00", minValue + index);
        }
        // Out-of-range indices fall back to "00:00" instead of throwing.
        return "00:00";
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public int indexOf(Object o) {
        try {
            return Integer.parseInt(o.toString().substring(0, o.toString().indexOf(":"))) - minValue;
        } catch (Exception e) {
            // Text with no colon, non-numeric hours or a null all end here and give -1.
            return -1;
        }
    }
}
