/*
 * Shows a short or long toast with the application context held by MyApplication, so a caller
 * needs no Context of its own.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.widget.Toast;

import com.ixvera.yingepin.MyApplication;

public class ToastUtil {

    public static void toastShortMessage(String message) {
        Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void toastLongMessage(String message) {
        Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_LONG).show();
    }
}
