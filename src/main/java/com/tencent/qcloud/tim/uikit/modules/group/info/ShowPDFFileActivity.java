/*
 * Displays a PDF from the URL in the url extra, downloading it once into the app cache directory
 * under the last path segment of that URL. onCreate binds the view and starts DownloadPdf. A
 * cached copy renders at once; otherwise OkHttp fetches the file off the main thread, writes it to
 * disk and posts the rendering back to the main thread. Failed steps show an error toast on the
 * main thread.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.Constants;
import com.tencent.qcloud.tim.uikit.R;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class ShowPDFFileActivity extends AppCompatActivity  {


    private PDFView pdfView;
    private Handler handler;
    private String url;
    private String cacheUrl;
    private String pdfName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.getIntance().setStateBarTextColor(this, true);
        setContentView(R.layout.activity_show_pdf_file);
        initViews();
        initData();
    }

    private void initViews() {
        pdfView = findViewById(R.id.pdf_view);
    }

    private void initData() {
        // Without extras nothing is loaded and the screen stays blank.
        if (getIntent() != null && getIntent().getExtras() != null) {
            url = getIntent().getExtras().getString("url");
            ToastUtil.show("正在打开pdf文件请稍后...");
            // onCreate already runs on the main thread, so this executes the download setup
            // immediately rather than later.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DownloadPdf();
                }
            });
        }
    }

    private void SeePdf(File file) {
        try {
            pdfView.setVisibility(View.VISIBLE);
            pdfView.useBestQuality(false);
            // This is a static setting in the PDF library, so it applies to every PDFView in the
            // process, not just this one.
            Constants.Cache.CACHE_SIZE = 40;
            pdfView.fromFile(file)
                    .load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showOpenError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show("打开pdf文件失败");
            }
        });
    }

    // Shows the cached copy if present, otherwise downloads it into the cache first
    private void DownloadPdf() {
        cacheUrl = getCacheDir().getAbsolutePath();
        // Example: ".../docs/a.pdf" gives "a.pdf"; any URLs that share the same last segment map
        // to one cached file.
        pdfName = url.substring(url.lastIndexOf("/") + 1);
        File file = new File(cacheUrl, pdfName);
        if (file.exists()) {
            SeePdf(file);
        } else {
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            OkHttpClient client = new OkHttpClient();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    showOpenError();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    BufferedSink sink = null;
                    try {
                        // A non-2xx response writes nothing and leaves no cache file behind.
                        if (!response.isSuccessful()) {
                            showOpenError();
                            return;
                        }
                        if (!file.exists())
                            file.createNewFile();
                        sink = Okio.buffer(Okio.sink(file));
                        sink.writeAll(response.body().source());
                        sink.close();
                        // OkHttp calls onResponse on a worker thread, so rendering is posted to
                        // the main looper; the handler is created once and then reused.
                        if (handler == null) {
                            handler = new Handler(Looper.getMainLooper());
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                SeePdf(file);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Removes a partly written file so a later open does not take it for a
                        // complete cached copy.
                        file.delete();
                        showOpenError();
                    } finally {
                        response.close();
                        if (sink != null) {
                            sink.close();
                        }
                    }
                }
            });
        }
    }

}
