/*
 * Wraps an AlertDialog with a title, a message and a confirm button that calls the listener's ok.
 * A cancel button is added only for type "2". The shown dialog is kept so its button text and
 * colour can be changed after dialog(). A dismiss listener stored beforehand is attached while the
 * dialog is built.
 */
package com.ixvera.yingepin.pop;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * 提示框：type "1" 只有确定，"2" 有取消与确定
 */
public class HistoryDeletePop {

    private Context context;
    private String msg;
    private String type;
    private AlertListener listener;
    /**
     * Null until dialog() runs; setButtonText and setButtonTextColor act on it, so they must come
     * after dialog().
     */
    private AlertDialog shown;
    private android.content.DialogInterface.OnDismissListener dismissListener;

    public HistoryDeletePop(Context context, String msg, String type) {
        this.context = context;
        this.msg = msg;
        this.type = type;
    }

    public void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        listener.ok();
                    }
                });
        // Any type other than "2", including "1" or null, gets only the confirm button.
        if ("2".equals(type)) {
            builder.setNegativeButton("取消", (dialog, which) -> {
                if (listener != null) {
                    listener.cancel();
                }
            });
        }
        builder.setOnDismissListener(dismissListener);
        // show() both builds and displays the dialog; AlertDialog buttons can be fetched with
        // getButton only once it is shown.
        shown = builder.show();
    }

    /** 已显示的提示框的按钮文字：取消、确定 */
    public void setButtonText(String cancel, String ok) {
        shown.getButton(AlertDialog.BUTTON_NEGATIVE).setText(cancel);
        shown.getButton(AlertDialog.BUTTON_POSITIVE).setText(ok);
    }

    /** 提示框关闭时，在 dialog() 之前设置 */
    public void setDismissListener(android.content.DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /** 已显示的提示框的确定按钮颜色 */
    public void setButtonTextColor(int color) {
        shown.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
    }

    public void setOnAlertListener(AlertListener listener) {
        this.listener = listener;
    }

    public interface AlertListener {
        void ok();

        void cancel();
    }
}
