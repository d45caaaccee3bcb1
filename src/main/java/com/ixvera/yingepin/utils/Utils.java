package com.ixvera.yingepin.utils;

import android.text.TextUtils;

public class Utils {

    /** 空串、空白与 "null"（拼接 null 得到的文本）都算空 */
    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str) || str.trim().isEmpty() || "null".equals(str.trim());
    }

    /** 系统消息正文包成适配手机宽度的网页 */
    public static String setSystemHtml(String content) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>" + (content == null ? "" : content) + "</body></html>";
    }
}
