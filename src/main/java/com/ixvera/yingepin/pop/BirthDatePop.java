/*
 * Shows three scrolling wheels for year, month and day, and on confirm passes the chosen values to
 * the listener and closes. The year runs from 1950 to the current year. Whenever the year or month
 * changes, fitDays recomputes the day wheel's upper bound from a Calendar, and NumberPicker lowers
 * a day value that is above the new maximum.
 */
package com.ixvera.yingepin.pop;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.ixvera.yingepin.R;

import java.util.Calendar;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择年月日，确定时回传 年、月（1-12）、日
 */
public class BirthDatePop extends BasePopupWindow {

    private final NumberPicker npYear;
    private final NumberPicker npMonth;
    private final NumberPicker npDay;

    public BirthDatePop(Context context, OnClickListener listener) {
        super(context);
        setContentView(createPopupById(R.layout.pop_birth_date));
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // The default year is 1995, or the current year if that is earlier, so the default never
        // exceeds the wheel's maximum.
        npYear = picker(R.id.np_year, 1950, thisYear, Math.min(1995, thisYear));
        npMonth = picker(R.id.np_month, 1, 12, 1);
        npDay = picker(R.id.np_day, 1, 31, 1);
        // Only year and month change the number of days, so the day wheel itself needs no
        // listener.
        NumberPicker.OnValueChangeListener fixDays = (picker, oldVal, newVal) -> fitDays();
        npYear.setOnValueChangedListener(fixDays);
        npMonth.setOnValueChangedListener(fixDays);
        // Run once so the first day range matches the default January, which has 31 days.
        fitDays();
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            listener.confirm(npYear.getValue(), npMonth.getValue(), npDay.getValue());
            dismiss();
        });
    }

    private NumberPicker picker(int id, int min, int max, int value) {
        NumberPicker picker = findViewById(id);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    /** 日的上限随年月变化（2 月、小月） */
    private void fitDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months are 0-based, so wheel month 2 becomes 1. For example, 2000/2 gives 29
        // days and 2001/2 gives 28.
        calendar.set(npYear.getValue(), npMonth.getValue() - 1, 1);
        npDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public interface OnClickListener {
        void confirm(int year, int month, int day);
    }
}
