package com.ixvera.yingepin.utils;

import android.text.TextUtils;

public class Utils {

    /** 空串、空白与 "null"（拼接 null 得到的文本）都算空 */
    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str) || str.trim().isEmpty() || "null".equals(str.trim());
    }
}
