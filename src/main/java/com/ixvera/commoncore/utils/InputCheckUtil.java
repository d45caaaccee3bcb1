/*
 * Regex checks for phone and email that return false for null. The phone pattern needs exactly 11
 * digits, a leading 1, and a second digit from 3 to 9.
 */
package com.ixvera.commoncore.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class InputCheckUtil {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean checkPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
