// Stand-in for the update checker library (com.zjn.updateapputils), which no registry serves:
// only the members the app calls. Run on a worker thread, it shows the new version's notes on the
// main thread; there is no download here.
package com.zjn.updateapputils.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

public class CheckVersionRunnable implements Runnable {

    private final Context context;
    private boolean force;
    private String downLoadUrl;
    private String serverUpLoadLocalVersion;
    private String serverVersion;
    private String updateMsg;
    private String notifyTitle;
    private String versionShow;

    private CheckVersionRunnable(Context context) {
        this.context = context;
    }

    public static CheckVersionRunnable from(Context context) {
        return new CheckVersionRunnable(context);
    }

    public CheckVersionRunnable setHandleQzgx(boolean force) {
        this.force = force;
        return this;
    }

    public CheckVersionRunnable setDownLoadUrl(String url) {
        this.downLoadUrl = url;
        return this;
    }

    public CheckVersionRunnable setServerUpLoadLocalVersion(String version) {
        this.serverUpLoadLocalVersion = version;
        return this;
    }

    public CheckVersionRunnable setServerVersion(String version) {
        this.serverVersion = version;
        return this;
    }

    public CheckVersionRunnable setUpdateMsg(String msg) {
        this.updateMsg = msg;
        return this;
    }

    public CheckVersionRunnable isUseCostomDialog(boolean custom) {
        return this;
    }

    public CheckVersionRunnable setNotifyTitle(String title) {
        this.notifyTitle = title;
        return this;
    }

    public CheckVersionRunnable setVersionShow(String versionShow) {
        this.versionShow = versionShow;
        return this;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            AlertDialog.Builder b = new AlertDialog.Builder(context)
                    .setTitle(notifyTitle + " " + versionShow)
                    .setMessage(updateMsg)
                    .setCancelable(!force)
                    .setPositiveButton("立即更新", null);
            if (!force) {
                b.setNegativeButton("以后再说", null);
            }
            b.show();
        });
    }
}
