/*
 * Pops up two date pickers, one for the start of the range and one for the end. Each picker
 * records its choice as a millisecond timestamp in a field. The sure button turns those fields
 * into strings and hands them to the listener without closing the popup; cancel only dismisses.
 */
package com.ixvera.yingepin.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.ixvera.yingepin.R;

import java.util.Calendar;

/**
 * 选择日期范围：开始与结束各选一天，确定时回调两个毫秒时间戳（字符串）；
 * 未选的一端或结束早于开始时，对应的值为空
 */
public class CalendarPop extends PopupWindow {

    public interface OnCalendarRangeSelectListener {
        void onRangeSelect(String startDate, String endDate);
    }

    /**
     * Null until the user changes the matching picker; the date a picker opens on is not recorded.
     */
    private Long start;
    private Long end;
    private OnCalendarRangeSelectListener listener;

    public CalendarPop(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_calendar, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0));
        View view = getContentView();
        listen(view.findViewById(R.id.dp_start), true);
        listen(view.findViewById(R.id.dp_end), false);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // Without a listener the sure button does nothing, and the popup does not close
            // either.
            if (listener == null) {
                return;
            }
            String startDate = start == null ? "" : String.valueOf(start);
            // An end earlier than the start becomes empty, while an end equal to the start is
            // kept. For example, start 1000 and end 500 give "1000" and "".
            String endDate = end == null || (start != null && end < start) ? "" : String.valueOf(end);
            listener.onRangeSelect(startDate, endDate);
        });
    }

    private void listen(DatePicker picker, boolean isStart) {
        Calendar now = Calendar.getInstance();
        picker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> {
                    Calendar c = Calendar.getInstance();
                    // clear() drops the current time of day, so the timestamp is local midnight of
                    // the picked date.
                    c.clear();
                    c.set(year, month, day);
                    if (isStart) {
                        start = c.getTimeInMillis();
                    } else {
                        end = c.getTimeInMillis();
                    }
                });
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        this.listener = listener;
    }
}
