// Stand-in for the update checker com.zjn:updateapputils (not served): the called members only.
// It shows the newest version the app got from the stand-in server and, on "立即更新", downloads
// the package from the server's address into the app's cache folder.
package com.zjn.updateapputils.util;

import android.app.Activity;
import android.content.Context;
import androidx.appcompat.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CheckVersionRunnable implements Runnable {

    private final Activity activity;
    private String downLoadUrl;
    private String serverUpLoadLocalVersion;
    private String serverVersion;
    private String updateMsg;
    private boolean costomDialog;
    private String notifyTitle;
    private boolean handleQzgx;
    private String versionShow;

    private CheckVersionRunnable(Activity activity) {
        this.activity = activity;
    }

    public static CheckVersionRunnable from(Context context) {
        return new CheckVersionRunnable((Activity) context);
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

    public CheckVersionRunnable isUseCostomDialog(boolean costomDialog) {
        this.costomDialog = costomDialog;
        return this;
    }

    public CheckVersionRunnable setNotifyTitle(String title) {
        this.notifyTitle = title;
        return this;
    }

    public CheckVersionRunnable setHandleQzgx(boolean handleQzgx) {
        this.handleQzgx = handleQzgx;
        return this;
    }

    public CheckVersionRunnable setVersionShow(String versionShow) {
        this.versionShow = versionShow;
        return this;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing()) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(versionShow)
                    .setMessage(updateMsg)
                    .setCancelable(!handleQzgx)
                    .setPositiveButton("立即更新", (d, w) -> new Thread(this::download).start());
            if (!handleQzgx) {
                builder.setNegativeButton("以后再说", null);
            }
            builder.show();
        });
    }

    private void download() {
        String result;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(downLoadUrl).openConnection();
            File out = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(),
                    "update.apk");
            try (InputStream in = conn.getInputStream(); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    os.write(buf, 0, n);
                }
            }
            result = notifyTitle + " 下载完成";
        } catch (Exception e) {
            result = "下载失败";
        }
        String text = result;
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(activity, text, Toast.LENGTH_SHORT).show());
    }
}
