/*
 * Downloads one URL to a file on a new background thread and reports the outcome on the main
 * thread as an EventBus string event. It posts "downLoad_done" after the whole body is written,
 * and "downLoad_fail" for a non-success status, a missing body or an I/O error.
 */
package com.ixvera.yingepin.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载文件到应用的下载目录，完成后发送 EventBus 字符串 "downLoad_done"
 */
public class DownloadUtils {

    private final Context context;

    public DownloadUtils(Context context) {
        this.context = context;
    }

    /**
     * Prefers the app's external Downloads folder and falls back to a Download folder in internal
     * storage when external storage isn't available.
     */
    public static File downloadDir(Context context) {
        File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS);
        return dir != null ? dir : new File(context.getFilesDir(), "Download");
    }

    /** title、showNotice 为下载时的提示，这里不显示通知 */
    public void downloadFile(String url, String name, String title, boolean showNotice) {
        File target = new File(downloadDir(context), name);
        new Thread(() -> {
            String result = "downLoad_fail";
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    // Parent folders are made just before writing; an existing file with the same
                    // name is overwritten.
                    target.getParentFile().mkdirs();
                    try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(target)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                        }
                    }
                    result = "downLoad_done";
                }
            } catch (IOException ignored) {
            }
            String event = result;
            // The event is posted from the main looper, so subscribers run there unless their
            // thread mode says otherwise.
            new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(event));
        }).start();
    }
}
