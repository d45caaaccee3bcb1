/*
 * Turns a millisecond timestamp string into a yyyy-MM-dd date in the device's time zone, creating
 * a new formatter on each call.
 */
package com.ixvera.yingepin.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 毫秒时间戳转 yyyy-MM-dd
     */
    public static String stampToDate(String stamp) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(stamp)));
    }
}
