/*
 * Lazily created singleton that holds at most one loading Dialog. loading dismisses any earlier
 * dialog, then builds a centered vertical layout with a ProgressBar and text and shows it on the
 * given activity. dismissLoading closes the stored dialog if it is showing and always drops the
 * reference.
 */
package com.ixvera.commoncore.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框，同一时间只有一个
 */
public class StyledDialogUtils {

    private static StyledDialogUtils instance;
    private Dialog loading;

    public static synchronized StyledDialogUtils getInstance() {
        if (instance == null) {
            instance = new StyledDialogUtils();
        }
        return instance;
    }

    public void loading(Activity activity) {
        // Closes any earlier dialog first, so repeated calls never stack dialogs. This runs even
        // when the new activity turns out to be unusable.
        dismissLoading();
        // A null or finishing activity cannot host a window, so no dialog is built.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 24dp to pixels by truncation. At density 3 this gives 72px of padding on each
        // side.
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText("加载中...");
        layout.addView(text);
        loading = new Dialog(activity);
        loading.setContentView(layout);
        // Back or an outside touch can close the dialog. The reference then stays set until
        // dismissLoading runs and finds it no longer showing.
        loading.setCancelable(true);
        loading.show();
    }

    public void dismissLoading() {
        if (loading != null) {
            try {
                if (loading.isShowing()) {
                    loading.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // 所属页面已关闭
            }
            // Cleared even when dismiss threw, so a dialog whose activity is gone is not touched
            // again.
            loading = null;
        }
    }
}
