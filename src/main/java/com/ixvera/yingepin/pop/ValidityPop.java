/*
 * Shows a popup of wheels that slides in from the bottom for picking a date, and optionally an
 * hour, from the moment the popup was built up to the end of 2100. The constructor copies the
 * current time into the start and current fields and binds the views. initStart then hides the
 * time wheels for type "1", and setDate fills every wheel once and installs the listeners. After
 * that, the year and month listeners rebuild the wheels below them, and setReDay rebuilds the day
 * wheel and resets defaultDay. showHourDate rebuilds the hour wheel whenever the chosen date
 * changes. Confirm reports defaultYear, defaultMonth, defaultDay and currentHour to the listener,
 * with a minute of 0.
 */
package com.ixvera.yingepin.pop;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.NumericWheelAdapter2;
import com.ixvera.yingepin.utils.AnimationUtils;
import com.ixvera.yingepin.utils.Util;
import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.blankj.utilcode.util.LogUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 日期时间选择弹窗
 */
public class ValidityPop extends BasePopupWindow {
    /**
     * ValidityPop_ViewBinding fills these wheels and labels during ButterKnife.bind in the
     * constructor, so they stay null until that call.
     */
    @BindView(R.id.year)
    WheelView wh_year;
    @BindView(R.id.month)
    WheelView wh_month;
    @BindView(R.id.day)
    WheelView wh_day;
    @BindView(R.id.hour)
    WheelView wh_hour;
    @BindView(R.id.min)
    WheelView wh_min;

    /**
     * tvmin and tvPoint are hidden together with the hour and minute wheels when mType is "1".
     */
    @BindView(R.id.tvmin)
    TextView tvmin;

    @BindView(R.id.tvPoint)
    TextView tvPoint;
    /**
     * 标题
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * The constructor overwrites startYear and startMonth with the current year and the 1-based
     * month, so the 1900 start is never used. endYear and endMonth keep 2100 and 12 and bound the
     * last selectable month.
     */
    private int startYear = 1900;
    private int endYear = 2100;
    private int startMonth = 1;
    private int endMonth = 12;
    /**
     * startDay becomes today's day of month. setDate may lower endDay in place to the length of a
     * month.
     */
    private int startDay = 1;
    private int endDay = 31;
    /**
     * startHour is one past the current hour. startMin is never assigned in this class, so it
     * stays 0.
     */
    private int startHour;
    private int startMin;
    /**
     * currentMonth keeps Calendar's zero-based month (0 to 11), while the other month fields are
     * 1-based. currentYear follows the year wheel once it moves.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    private int currentHour;
    private int currentMinute;

    /**
     * These fields hold the chosen date in 1-based form and are what confirm reports. The wheel
     * listeners and setReDay keep them in step with the wheels.
     */
    private int defaultYear;
    private int defaultMonth;
    private int defaultDay;
    // "1" 只显示年月日
    private String mType = "1";

    /**
     * The listener may be null. In that case confirm only dismisses the popup.
     */
    private OnClickListener listener;
    /**
     * Keeps the construction time. showHourDate compares against it, so "today" means the day the
     * popup was built.
     */
    Calendar calendar;


    /**
     * Order matters: the content view must exist before ButterKnife.bind, and the bound wheels and
     * the time fields must be set before initStart fills the wheels.
     */
    public ValidityPop(Context mContext, String mType, OnClickListener listener) {
        super(mContext);
        this.listener = listener;

        this.mType = mType;
        setContentView(onCreateContentView());
        ButterKnife.bind(this, getContentView());
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        currentYear = calendar.get(Calendar.YEAR);
        startYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        startMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // The hour wheel starts one hour after now. At 14:30 startHour is 15, and at 23:xx it is
        // 24 until setDate clamps it, and currentHour with it, to 23.
        currentHour = calendar.get(Calendar.HOUR_OF_DAY) + 1;
        startHour = calendar.get(Calendar.HOUR_OF_DAY) + 1;
        startDay = calendar.get(Calendar.DAY_OF_MONTH);

        defaultYear = currentYear;
        // defaultMonth is 1-based, so a zero-based currentMonth of 4 gives 5.
        defaultMonth = currentMonth + 1;
        defaultDay = currentDay;
        initStart();

    }

    public void setTitle(String title) {
        // This only works after the constructor has bound tv_title.
        tv_title.setText(title);
    }

    /**
     * Util.initWheel runs on every wheel before any adapter is set. For type "1" the hour and
     * minute wheels are only hidden, so they still get adapters and currentHour is still computed.
     */
    private void initStart() {
        Util.initWheel(wh_year);
        Util.initWheel(wh_month);
        Util.initWheel(wh_day);
        Util.initWheel(wh_hour);
        Util.initWheel(wh_min);
        if (mType.equals("1")) {
            tvPoint.setVisibility(View.GONE);

            wh_hour.setVisibility(View.GONE);
            wh_min.setVisibility(View.GONE);
            tvmin.setVisibility(View.GONE);
        }


        setDate();
    }


    /**
     * This converts absolute values to wheel indexes using the start values captured at
     * construction. month is zero-based: with startMonth 5, month = 5 selects index 1.
     */
    public void setCurrentItems(int year, int month, int day) {
        wh_year.setCurrentItem(year - startYear);
        wh_month.setCurrentItem(month + 1 - startMonth);
        wh_day.setCurrentItem(day - startDay);
    }

    /**
     * Fills each wheel once from the construction-time fields and installs the listeners. From
     * then on the listeners keep the wheels consistent. Month numbers are stored as strings, so
     * lookups use String.valueOf.
     */
    private void setDate() {
        /**
         * 根据公历年月确定月份的天数
         */
        String[] str_big = new String[]{"1", "3", "5", "7", "8", "10", "12"};
        // Months in neither list are February and are handled by the leap-year test.
        String[] str_little = new String[]{"4", "6", "9", "11"};
        List<String> list_big = Arrays.asList(str_big);
        List<String> list_little = Arrays.asList(str_little);

        /**
         * 设置年
         */
        wh_year.setAdapter(new NumericWheelAdapter(currentYear, endYear));

        // Index 0 of the year wheel is currentYear, which equals startYear here, so the year
        // listener can add startYear to an index.
        wh_year.setCurrentItem(0);

        /**
         * 设置月
         */
        if (startYear == endYear) {
            // Start and end year match only in 2100. Then the months run from the current month to
            // endMonth.
            wh_month.setAdapter(new NumericWheelAdapter(currentMonth + 1, endMonth));
            wh_month.setCurrentItem(0);
        } else if (currentYear == startYear) {
            // This is the usual case: from the current month to December, with the first item
            // selected.
            wh_month.setAdapter(new NumericWheelAdapter(currentMonth + 1, 12));
            wh_month.setCurrentItem(0);
        } else if (currentYear == endYear) {
            wh_month.setAdapter(new NumericWheelAdapter(currentMonth + 1, endMonth));
            wh_month.setCurrentItem(currentMonth);
        } else {
            wh_month.setAdapter(new NumericWheelAdapter(currentMonth + 1, 12));
            wh_month.setCurrentItem(0);
        }

        /**
         * 设置日
         */
        if (startYear == endYear && startMonth == endMonth) {
            // Start and end month match only in December 2100. Then the days run from today to
            // endDay, capped at the month length.
            if (list_big.contains(String.valueOf(currentMonth + 1))) {
                if (endDay > 31) {
                    endDay = 31;
                }
                wh_day.setAdapter(new NumericWheelAdapter(currentDay, endDay));
            } else if (list_little.contains(String.valueOf(currentMonth + 1))) {
                if (endDay > 30) {
                    endDay = 30;
                }
                wh_day.setAdapter(new NumericWheelAdapter(currentDay, endDay));
            } else {
                if ((currentYear % 4 == 0 && currentYear % 100 != 0) || currentYear % 400 == 0) {
                    if (endDay > 29) {
                        endDay = 29;
                    }
                    wh_day.setAdapter(new NumericWheelAdapter(currentDay, endDay));
                } else {
                    if (endDay > 28) {
                        endDay = 28;
                    }
                    wh_day.setAdapter(new NumericWheelAdapter(currentDay, endDay));
                }
            }
            wh_day.setCurrentItem(0);
        } else if (currentYear == startYear && (currentMonth + 1) == startMonth) {
            // Because currentYear equals startYear and startMonth is currentMonth + 1, this branch
            // usually runs at construction. The days run from today to the month's last day, so
            // June 15 gives 15..30.
            if (list_big.contains(String.valueOf(currentMonth + 1))) {
                wh_day.setAdapter(new NumericWheelAdapter(currentDay, 31));
            } else if (list_little.contains(String.valueOf(currentMonth + 1))) {
                wh_day.setAdapter(new NumericWheelAdapter(currentDay, 30));
            } else {
                if ((currentYear % 4 == 0 && currentYear % 100 != 0) || currentYear % 400 == 0)
                    wh_day.setAdapter(new NumericWheelAdapter(currentDay, 29));
                else
                    wh_day.setAdapter(new NumericWheelAdapter(currentDay, 28));
            }
            wh_day.setCurrentItem(0);
        } else if (currentYear == endYear && (currentMonth + 1) == endMonth) {
            if (list_big.contains(String.valueOf(currentMonth + 1))) {
                if (endDay > 31) {
                    endDay = 31;
                }
                wh_day.setAdapter(new NumericWheelAdapter(currentDay, endDay));
            } else if (list_little.contains(String.valueOf(currentMonth + 1))) {
                if (endDay > 30) {
                    endDay = 30;
                }
                wh_day.setAdapter(new NumericWheelAdapter(currentDay, endDay));
            } else {
                if ((currentYear % 4 == 0 && currentYear % 100 != 0) || currentYear % 400 == 0) {
                    if (endDay > 29) {
                        endDay = 29;
                    }
                    wh_day.setAdapter(new NumericWheelAdapter(currentDay, endDay));
                } else {
                    if (endDay > 28) {
                        endDay = 28;
                    }
                    wh_day.setAdapter(new NumericWheelAdapter(currentDay, endDay));
                }
            }
            wh_day.setCurrentItem(0);
        } else {
            if (list_big.contains(String.valueOf(currentMonth + 1))) {
                wh_day.setAdapter(new NumericWheelAdapter(currentDay, 31));
            } else if (list_little.contains(String.valueOf(currentMonth + 1))) {
                wh_day.setAdapter(new NumericWheelAdapter(currentDay, 30));
            } else {
                if ((currentYear % 4 == 0 && currentYear % 100 != 0) || currentYear % 400 == 0)
                    wh_day.setAdapter(new NumericWheelAdapter(currentDay, 29));
                else
                    wh_day.setAdapter(new NumericWheelAdapter(currentDay, 28));
            }
            wh_day.setCurrentItem(0);
        }


        if (startHour >= 23) {
            startHour = 23;
            currentHour = startHour;
        }
        // Hour items are read back as strings, and getCuttingHour keeps the text before the first
        // colon, so each item's text must contain a colon.
        wh_hour.setAdapter(new NumericWheelAdapter2(startHour, 23));
        // While startMin is 0, a minute index equals the minute shown.
        wh_min.setAdapter(new NumericWheelAdapter(0, 59));
        wh_hour.setCurrentItem(0);
        wh_min.setCurrentItem(0);
        /**
         * 设置小时
         */
        wh_hour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // currentHour follows the hour wheel. showHourDate overwrites it whenever the date
                // changes.
                currentHour = getCuttingHour((String) wh_hour.getAdapter().getItem(index));
            }
        });

        /**
         * 设置分钟
         */
        wh_min.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Tapping confirm overwrites currentMinute with 0, so this value never reaches the
                // listener.
                currentMinute = startMin + index;
            }
        });

        /**
         * 设置年
         */
        wh_year.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The year list starts at startYear, so index 3 with startYear 2024 gives 2027.
                int year_num = index + startYear;
                currentYear = year_num;
                // The previous month index is kept so the same position can be restored after the
                // month adapter is replaced.
                int month = wh_month.getCurrentItem();
                // 判断大小月及是否闰年,用来确定"日"的数据
                if (startYear == endYear) {
                    wh_month.setAdapter(new NumericWheelAdapter(startMonth, endMonth));
                    // Clamps the old index to the new, shorter list. With startMonth 5 the list
                    // 5..12 has 8 items, so an index of 10 from a list that started in January
                    // becomes 7, which is December.
                    if (month > wh_month.getAdapter().getItemsCount() - 1) {
                        month = wh_month.getAdapter().getItemsCount() - 1;
                        wh_month.setCurrentItem(month);
                    }
                    // Index plus startMonth gives the month: index 2 with startMonth 5 is July.
                    int month_num = month + startMonth;
                    defaultMonth = month_num;
                    if (startMonth == endMonth) {
                        setReDay(year_num, month_num, startDay, endDay, list_big, list_little);
                    } else if (month_num == startMonth) {
                        //重新设置天
                        setReDay(year_num, month_num, startDay, 31, list_big, list_little);
                    } else if (month_num == endMonth) {
                        //重新设置天
                        setReDay(year_num, month_num, 1, endDay, list_big, list_little);
                    } else {
                        //重新设置天
                        setReDay(year_num, month_num, 1, 31, list_big, list_little);
                    }
                } else if (year_num == startYear) {
                    wh_month.setAdapter(new NumericWheelAdapter(startMonth, 12));
                    if (month > wh_month.getAdapter().getItemsCount() - 1) {
                        month = wh_month.getAdapter().getItemsCount() - 1;
                        wh_month.setCurrentItem(month);
                    }
                    int month_num = month + startMonth;
                    defaultMonth = month_num;
                    // Only the start month begins its days at today's date. Later months begin at
                    // 1.
                    if (month_num == startMonth) {
                        //重新设置天
                        setReDay(year_num, month_num, startDay, 31, list_big, list_little);
                    } else {
                        //重新设置天
                        setReDay(year_num, month_num, 1, 31, list_big, list_little);
                    }
                } else if (year_num == endYear) {
                    // In the last year the list starts at January, so the month is the index plus
                    // 1.
                    wh_month.setAdapter(new NumericWheelAdapter(1, endMonth));
                    if (month > wh_month.getAdapter().getItemsCount() - 1) {
                        month = wh_month.getAdapter().getItemsCount() - 1;
                        wh_month.setCurrentItem(month);
                    }
                    int month_num = month + 1;
                    defaultMonth = month_num;
                    if (month_num == endMonth) {
                        //重新设置天
                        setReDay(year_num, month_num, 1, endDay, list_big, list_little);
                    } else {
                        //重新设置天
                        setReDay(year_num, month_num, 1, 31, list_big, list_little);
                    }
                } else {
                    // Any year strictly between the first and last resets to January 1.
                    month = 0;
                    defaultMonth = 1;
                    defaultDay = 1;
                    wh_month.setAdapter(new NumericWheelAdapter(1, 12));
                    //重新设置天
                    setReDay(year_num, 1, 1, 31, list_big, list_little);

                }
                // The month wheel shows the month the branch above chose, which is the month
                // defaultMonth and the day wheel were set for.
                wh_month.setCurrentItem(month);
                // defaultYear is set after the days are rebuilt, so showHourDate compares a
                // complete year, month and day against the construction date.
                defaultYear = year_num;
                LogUtils.e("选中年", defaultYear);
                showHourDate();


            }
        });
        /**
         * 设置月
         */
        wh_month.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                currentDay = startDay;
                // month_num starts as index + 1, which is right when the list starts at January.
                // The branches below add startMonth - 1 where the list starts later.
                int month_num = index + 1;
                //判断大小月及是否闰年,用来确定"日"的数据
                if (startYear == endYear) {
                    month_num = month_num + startMonth - 1;
                    if (startMonth == endMonth) {
                        setReDay(currentYear, month_num, startDay, endDay, list_big, list_little);
                    } else if (startMonth == month_num) {
                        // 重新设置日 ,
                        setReDay(currentYear, month_num, startDay, 31, list_big, list_little);
                    } else if (endMonth == month_num) {
                        // These assignments do not survive: setReDay then resets defaultDay, and
                        // defaultMonth is read back from the adapter after the branches.
                        defaultMonth = 1;
                        defaultDay = 1;
                        // 重新设置日 ,
                        setReDay(currentYear, month_num, 1, endDay, list_big, list_little);
                    } else {
                        defaultMonth = 1;
                        defaultDay = 1;
                        // 重新设置日 ,
                        setReDay(currentYear, month_num, 1, 31, list_big, list_little);
                    }

                } else if (currentYear == startYear) {
                    // With startMonth 5 and index 2 this gives 3 + 4 = 7, which is July.
                    month_num = month_num + startMonth - 1;
                    // Only the start month keeps days from startDay. Other months begin at 1.
                    if (month_num == startMonth) {
                        // 重新设置日 ,
                        setReDay(currentYear, month_num, startDay, 31, list_big, list_little);
                    } else {
                        defaultMonth = 1;
                        defaultDay = 1;
                        // 重新设置日 ,
                        setReDay(currentYear, month_num, 1, 31, list_big, list_little);
                    }


                } else if (currentYear == endYear) {
                    // The list starts at January here, so index + 1 is already the month. setReDay
                    // is given the wheel's current item rather than index.
                    if (month_num == endMonth) {
                        // 重新设置日 ,
                        setReDay(currentYear, wh_month.getCurrentItem() + 1, 1, endDay, list_big, list_little);
                    } else {
                        // 重新设置日 ,
                        setReDay(currentYear, wh_month.getCurrentItem() + 1, 1, 31, list_big, list_little);
                    }

                } else {
                    defaultMonth = 1;
                    defaultDay = 1;
                    // 重新设置日 ,
                    setReDay(currentYear, month_num, 1, 31, list_big, list_little);

                }
                Log.e("选中月", month_num + "");
                // The value shown on the wheel becomes defaultMonth. With the list 5..12, index 2
                // gives 7.
                defaultMonth = (Integer) wh_month.getAdapter().getItem(index);
                LogUtils.e("选中月", defaultMonth);
                showHourDate();
            }
        });
        /**
         * 选中天
         */
        wh_day.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The number shown on the wheel is used because the day list may start at today
                // rather than at 1.
                defaultDay = (Integer) wh_day.getAdapter().getItem(index);
                // The hours are rebuilt because picking the construction day brings back the limit
                // that starts at startHour.
                showHourDate();

            }
        });


    }


    /**
     * 截取选中时 hour
     */
    private int getCuttingHour(String hour) {
        // Parses the text before the first colon, so "15:00" gives 15. A string without a colon
        // makes substring throw, since indexOf returns -1.
        return Integer.parseInt(hour.substring(0, hour.indexOf(":")));
    }

    /**
     * Rebuilds the day wheel from startDay to endDay, capped at the length of monthNum in
     * year_num, then selects the first day and copies it into defaultDay. The parameters shadow
     * the fields of the same names, so those fields are left unchanged here.
     */
    private void setReDay(int year_num, int monthNum, int startDay, int endDay, List<String> list_big, List<String> list_little) {
        int currentItem = wh_day.getCurrentItem();
        if (list_big.contains(String.valueOf(monthNum))) {
            if (endDay > 31) {
                endDay = 31;
            }
            wh_day.setAdapter(new NumericWheelAdapter(startDay, endDay));
        } else if (list_little.contains(String.valueOf(monthNum))) {
            if (endDay > 30) {
                endDay = 30;
            }
            wh_day.setAdapter(new NumericWheelAdapter(startDay, endDay));
        } else {
            // Gregorian leap test: 2024 gives 29 days, 1900 gives 28 and 2000 gives 29.
            if ((year_num % 4 == 0 && year_num % 100 != 0) || year_num % 400 == 0) {
                if (endDay > 29) {
                    endDay = 29;
                }
                wh_day.setAdapter(new NumericWheelAdapter(startDay, endDay));
            } else {
                if (endDay > 28) {
                    endDay = 28;
                }
                wh_day.setAdapter(new NumericWheelAdapter(startDay, endDay));
            }
        }
        // The selection always returns to the first day, so a day picked earlier is dropped when
        // the year or month changes.
        wh_day.setCurrentItem(0);
        defaultDay = (Integer) wh_day.getAdapter().getItem(0);
    }


    /**
     * Limits hours to startHour..23 only when the chosen date is the construction day; any other
     * date gets 0..23. The hour selection then resets to the first item and currentHour is parsed
     * from it, so changing a date wheel drops the picked hour.
     */
    private void showHourDate() {

        LogUtils.e(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.DAY_OF_MONTH), defaultYear, defaultMonth, defaultDay);
        // Calendar months are zero-based, so 1 is added before comparing with defaultMonth.
        if (defaultYear == calendar.get(Calendar.YEAR) && defaultDay == calendar.get(Calendar.DAY_OF_MONTH) && defaultMonth == calendar.get(Calendar.MONTH) + 1) {
            wh_hour.setAdapter(new NumericWheelAdapter2(startHour, 23));
        } else {
            wh_hour.setAdapter(new NumericWheelAdapter2(0, 23));
        }
        wh_hour.setCurrentItem(0);
        currentHour = getCuttingHour((String) wh_hour.getAdapter().getItem(0));
    }


    /**
     * 必须实现一个创建内容View的方法
     */
    public View onCreateContentView() {
        // The popup's views come from this layout, which must contain every id bound in
        // ValidityPop_ViewBinding.
        return createPopupById(R.layout.pop_year_moth_day);
    }


    /**
     * Both buttons dismiss the popup. Only confirm calls the listener, and only when one was
     * given.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (listener != null) {
                    // The minute is always reported as 0, whatever the minute wheel shows.
                    currentMinute = 0;
                    listener.confirm(defaultYear, defaultMonth, defaultDay, currentHour, currentMinute);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * 点击事件回调
     */
    public interface OnClickListener {

        /**
         * Receives the 1-based year, month and day, the hour of day (0 to 23) and the minute.
         */
        void confirm(int defaultYear, int defaultMonth, int defaultDay, int currentHour, int currentMinute);
    }


}
