/*
 * Builds an AlertDialog from a custom layout with three tappable rows: block (or unblock), report
 * and cancel. Each row first dismisses the dialog and then calls the matching listener method if
 * one is registered. tvBlack is kept so its text can be changed after the dialog is shown.
 */
package com.ixvera.yingepin.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixvera.yingepin.R;

/**
 * 公司详情的更多操作：屏蔽（或取消屏蔽）、举报、取消
 */
public class BlackPop {

    private final Context context;
    /**
     * Optional and read at click time, so it may be set before or after dialog().
     */
    private AlertListener listener;
    private TextView tvBlack;

    public BlackPop(Context context) {
        this.context = context;
    }

    public void dialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_black, null);
        tvBlack = view.findViewById(R.id.tv_black);
        // show() creates and displays the dialog and returns it, so the row handlers below can
        // dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).show();
        tvBlack.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.ok();
            }
        });
        view.findViewById(R.id.tv_report).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.report();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });
    }

    /** 第一项的文字，dialog() 之后设置 */
    public void setContent(String content) {
        tvBlack.setText(content);
    }

    public void setOnAlertListener(AlertListener listener) {
        this.listener = listener;
    }

    public interface AlertListener {
        void ok();

        void report();

        void cancel();
    }
}
