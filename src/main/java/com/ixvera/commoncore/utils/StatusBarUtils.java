/*
 * Switches dark status-bar text by setting or clearing SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on the
 * activity's decor view. Other flags keep their values. A context that is not an Activity is
 * ignored.
 */
package com.ixvera.commoncore.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 状态栏文字颜色
 */
public class StatusBarUtils {

    /** dark 为 true 时状态栏文字为深色 */
    public static void setAndroidNativeLightStatusBar(Context context, boolean dark) {
        if (!(context instanceof Activity)) {
            return;
        }
        View decor = ((Activity) context).getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clears only the light-status-bar bit and leaves the other system UI flags untouched.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
