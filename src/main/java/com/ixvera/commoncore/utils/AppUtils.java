/*
 * Reads this app's version code from PackageManager, narrows the long value to int, and returns 0
 * when its own package lookup fails.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用自身的信息
 */
public class AppUtils {

    /** 已安装的版本号，取不到时为 0 */
    public static int getVersionCode(Context context) {
        try {
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
