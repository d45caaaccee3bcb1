/*
 * String and device helpers: blank checks, age from a birth date, the dial screen, the clipboard,
 * wrapping HTML fragments into mobile-width pages, and reading the app version name.
 */
package com.ixvera.yingepin.utils;

import android.text.TextUtils;

public class Utils {

    /** 空串、空白与 "null"（拼接 null 得到的文本）都算空 */
    public static boolean isEmpty(String str) {
        // TextUtils.isEmpty runs first, so null never reaches trim. Text such as " null " also
        // counts as empty.
        return TextUtils.isEmpty(str) || str.trim().isEmpty() || "null".equals(str.trim());
    }

    /** 周岁，生日为空时 0 */
    public static int getAgeFromBirthTime(java.util.Date birth) {
        if (birth == null) return 0;
        java.util.Calendar now = java.util.Calendar.getInstance();
        java.util.Calendar b = java.util.Calendar.getInstance();
        b.setTime(birth);
        int age = now.get(java.util.Calendar.YEAR) - b.get(java.util.Calendar.YEAR);
        // The age is one less until the birthday's day of the year is reached. For example, with a
        // year difference of 30, birth day 200 and today 150, the result is 29.
        if (now.get(java.util.Calendar.DAY_OF_YEAR) < b.get(java.util.Calendar.DAY_OF_YEAR)) age--;
        // Birth dates in the future give 0, not a negative age.
        return Math.max(age, 0);
    }

    /** 打开拨号界面 */
    public static void toCall(android.content.Context context, String phone) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + phone));
        // NEW_TASK lets this start from a non-activity context. ACTION_DIAL only opens the dialer
        // with the number filled in; it does not place the call.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** 复制到剪贴板 */
    public static void CopyContent(android.content.Context context, String content) {
        android.content.ClipboardManager cm = (android.content.ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(android.content.ClipData.newPlainText("text", content));
    }

    /** 系统消息正文包成适配手机宽度的网页 */
    public static String setSystemHtml(String content) {
        // A null body becomes empty. The viewport meta and the img rule keep images within the
        // screen width.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>" + (content == null ? "" : content) + "</body></html>";
    }

    /** 文章正文包成适配手机宽度、黑色文字的网页 */
    public static String setHtmlBlack(String content) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>body{color:#000000}img{max-width:100%;height:auto}</style></head><body>" + (content == null ? "" : content) + "</body></html>";
    }

    public static String getVersionName(android.content.Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package lookup fails.
            return "";
        }
    }
}
