package com.othershe.dutil;

import android.os.Handler;
import android.os.Looper;

import com.othershe.dutil.callback.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for one DUtil download. start() fetches the url with OkHttp on a background thread into
 * folder/name, replacing any file there, and reports onStart, onProgress (at each whole percent) and then onFinish or
 * onError on the main thread. A failed download leaves no file behind. file: URLs (the IM stand-in's
 * URLs of sent files) are read directly.
 */
public class DownloadTask {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final String folder;
    private final String name;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    DownloadTask(String url, String folder, String name) {
        this.url = url;
        this.folder = folder;
        this.name = name;
    }

    public void start(DownloadCallback callback) {
        new Thread(() -> download(callback), "DUtil").start();
    }

    private void download(DownloadCallback callback) {
        File file = new File(folder, name);
        Response response = null;
        try {
            long total;
            InputStream source;
            if (url.startsWith("file:")) {
                URLConnection connection = new URL(url).openConnection();
                total = connection.getContentLengthLong();
                source = connection.getInputStream();
            } else {
                response = CLIENT.newCall(new Request.Builder().url(url).build()).execute();
                if (!response.isSuccessful()) {
                    throw new Exception("HTTP " + response.code());
                }
                total = response.body().contentLength();
                source = response.body().byteStream();
            }
            mainHandler.post(() -> callback.onStart(0, total, 0));
            file.getParentFile().mkdirs();
            long current = 0;
            int lastPercent = 0;
            try (InputStream in = source; OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    // Reported once per whole percent, when the size is known.
                    if (total > 0 && (int) (current * 100 / total) > lastPercent) {
                        lastPercent = (int) (current * 100 / total);
                        final long done = current;
                        final float progress = done * 100f / total;
                        mainHandler.post(() -> callback.onProgress(done, total, progress));
                    }
                }
            }
            mainHandler.post(() -> callback.onFinish(file));
        } catch (Exception e) {
            file.delete();
            String message = e.getMessage() == null ? e.toString() : e.getMessage();
            mainHandler.post(() -> callback.onError(message));
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }
}
