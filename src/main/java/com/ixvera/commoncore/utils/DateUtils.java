/*
 * Converts between Date and text with a new SimpleDateFormat in Locale.CHINA on each call, so no
 * formatter is shared between threads. Unparseable or null input returns null, and formatting a
 * null Date returns "".
 */
package com.ixvera.commoncore.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与 "yyyy-MM-dd" 文本互转
 */
public class DateUtils {

    private static final String YMD = "yyyy-MM-dd";

    /** "1995-3-7" 或 "1995-03-07" 转为日期，无法解析时为 null */
    public static Date YmdToDate(String text) {
        try {
            return new SimpleDateFormat(YMD, Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** 日期转为 "1995-03-07"，null 为 "" */
    public static String parseYMD(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(YMD, Locale.CHINA).format(date);
    }

    /** 按格式解析，无法解析时为 null */
    public static Date stringToDate(String text, String pattern) {
        try {
            // A null pattern makes the SimpleDateFormat constructor throw NullPointerException,
            // which also ends in the null return.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** 日期转为 "2026-03-07 09:05"，null 为 "" */
    public static String parseYmdHm(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }
}
