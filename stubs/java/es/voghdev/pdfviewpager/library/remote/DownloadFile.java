// Stand-in for PdfViewPager (es.voghdev.pdfviewpager, not served): the download callback and the
// download itself (okhttp into the cache folder, results handed back on the main thread).
package es.voghdev.pdfviewpager.library.remote;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public interface DownloadFile {

    void download(String url, String destinationPath);

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }

    class Http implements DownloadFile {
        private final Listener listener;
        private final Handler main = new Handler(Looper.getMainLooper());

        public Http(Listener listener) {
            this.listener = listener;
        }

        @Override
        public void download(String url, String destinationPath) {
            new Thread(() -> {
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = response.body().contentLength();
                    File file = new File(destinationPath);
                    file.getParentFile().mkdirs();
                    int done = 0;
                    try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                            done += n;
                        }
                    }
                    int got = done;
                    main.post(() -> {
                        // Progress is reported only once, after the whole file is written. The
                        // total comes from contentLength, which is -1 when the length is unknown.
                        // The library instead reports progress as the bytes arrive.
                        listener.onProgressUpdate(got, (int) total);
                        listener.onSuccess(url, destinationPath);
                    });
                } catch (Exception e) {
                    main.post(() -> listener.onFailure(e));
                }
            }).start();
        }
    }
}
