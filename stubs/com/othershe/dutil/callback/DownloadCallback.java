package com.othershe.dutil.callback;

import java.io.File;

/**
 * Stand-in for the DUtil download callback. Progress is in percent (0 to 100).
 */
public interface DownloadCallback {

    void onStart(long currentLength, long totalLength, float progress);

    void onProgress(long currentLength, long totalLength, float progress);

    void onPause();

    void onCancel();

    void onFinish(File file);

    void onWait();

    void onError(String error);
}
