/*
 * Shows an action menu for a posting whose visible items depend on its audit and job status. Each
 * tap closes the menu and then calls the matching listener method.
 */
package com.ixvera.yingepin.pop;

import android.content.Context;
import android.view.View;

import com.ixvera.yingepin.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 兼职岗位的操作菜单：编辑、上线（已下线时）、下线（已上线时）、删除
 */
public class WorkerEditPop extends BasePopupWindow {

    public WorkerEditPop(Context context, String audit, String job_status, OnClickListener listener) {
        super(context);
        setContentView(createPopupById(R.layout.pop_worker_edit));
        // Online means both fields equal "on". If audit is "on" and job_status is anything else,
        // only tv_sx is shown; if both are "on", only tv_xx is shown. If audit is not "on", both
        // of these are hidden.
        boolean online = "on".equals(audit) && "on".equals(job_status);
        findViewById(R.id.tv_sx).setVisibility("on".equals(audit) && !online ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_xx).setVisibility(online ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_bj).setOnClickListener(v -> {
            dismiss();
            listener.bj();
        });
        findViewById(R.id.tv_sx).setOnClickListener(v -> {
            dismiss();
            listener.sx();
        });
        findViewById(R.id.tv_xx).setOnClickListener(v -> {
            dismiss();
            listener.xx();
        });
        findViewById(R.id.tv_sc).setOnClickListener(v -> {
            dismiss();
            listener.sc();
        });
    }

    public interface OnClickListener {
        void bj();

        void sx();

        void xx();

        void sc();
    }
}
