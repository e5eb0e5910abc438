package com.obtarel.common_library.util;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.obtarel.common_library.view.ObjectParamCallBlack;

/**
 * Notices screenshots: watches the media store for new images whose path or name contains
 * "screenshot" and reports "用户截屏了" for each. One watch is active at a time.
 */
public class ScreenshotUtils {

    public static final String SCREENSHOT_TAKEN = "用户截屏了";

    /**
     * Images added more than this long before the change is seen are not new screenshots.
     */
    private static final long MAX_AGE_SECONDS = 10;

    private static Activity sActivity;
    private static ContentObserver sObserver;
    private static String sLastPath;

    /**
     * Starts watching for screenshots while the given screen is open; the callback runs on the
     * main thread.
     */
    public static void ScreenshotView(Activity activity, ObjectParamCallBlack callBlack) {
        onDestroyScreenshot();
        sActivity = activity;
        sObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                String path = latestScreenshot();
                if (path != null && !path.equals(sLastPath)) {
                    sLastPath = path;
                    callBlack.callBlackObject(SCREENSHOT_TAKEN);
                }
            }
        };
        activity.getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, sObserver);
    }

    /**
     * Stops watching.
     */
    public static void onDestroyScreenshot() {
        if (sObserver != null && sActivity != null) {
            sActivity.getContentResolver().unregisterContentObserver(sObserver);
        }
        sObserver = null;
        sActivity = null;
    }

    /**
     * Path of the newest image if it was added just now and looks like a screenshot, else null.
     */
    private static String latestScreenshot() {
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = sActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            String path = cursor.getString(0);
            long added = cursor.getLong(1);
            boolean recent = System.currentTimeMillis() / 1000 - added <= MAX_AGE_SECONDS;
            if (path != null && recent && path.toLowerCase().contains("screenshot")) {
                return path;
            }
            return null;
        }
    }
}
