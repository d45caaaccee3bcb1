/*
 * Builds and shows a standard list dialog with two job types and a cancel button, and forwards the
 * choice to an optional listener. Each call to dialog builds a fresh dialog from the stored
 * context, and the listener is read only when a button is tapped.
 */
package com.ixvera.yingepin.pop;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * 发布职位：选择全职或兼职
 */
public class ReleaseChoseTypePop {

    private Context context;
    private AlertListener listener;

    public ReleaseChoseTypePop(Context context) {
        this.context = context;
    }

    public void dialog() {
        new AlertDialog.Builder(context)
                .setTitle("发布职位")
                .setItems(new String[]{"全职", "兼职"}, (dialog, which) -> {
                    if (listener == null) {
                        return;
                    }
                    if (which == 0) {
                        listener.allJob();
                    } else {
                        listener.halfJob();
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
        void allJob();

        void halfJob();

        void cancel();
    }
}
