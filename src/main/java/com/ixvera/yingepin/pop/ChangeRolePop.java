/*
 * Shows a confirm dialog for switching role with the given message. The positive button's label
 * depends on userType, and both buttons forward to an optional listener.
 */
package com.ixvera.yingepin.pop;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;

/**
 * 切换身份：显示当前身份，确定后切到另一方
 */
public class ChangeRolePop {

    private Context context;
    private String msg;
    private String userType;
    private AlertListener listener;

    public ChangeRolePop(Context context, String msg, String userType) {
        this.context = context;
        this.msg = msg;
        this.userType = userType;
    }

    public void dialog() {
        new AlertDialog.Builder(context)
                .setTitle("切换身份")
                .setMessage(msg)
                .setPositiveButton("1".equals(userType) ? "切换为招聘者" : "切换为应聘者", (dialog, which) -> {
                    if (listener != null) {
                        listener.ok();
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (listener != null) {
                        listener.cancel();
                    }
                })
                .show();
    }

    public void setOnAlertListener(AlertListener listener) {
        this.listener = listener;
    }

    public interface AlertListener {
        void ok();

        void cancel();
    }
}
