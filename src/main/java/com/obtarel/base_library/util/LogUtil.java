/*
 * Static logging shortcuts. d and the one-argument e share the fixed TAG, while the other methods
 * take the caller's tag.
 */
package com.obtarel.base_library.util;

import android.util.Log;

/**
 * 日志工具：包装 android.util.Log；没有 tag 的方法用默认 tag。
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void d(String msg) {
        // Concatenating with "" turns a null message into the text "null" before it reaches Log.
        Log.d(TAG, "" + msg);
    }

    public static void e(String msg) {
        Log.e(TAG, "" + msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, "" + msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, "" + msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, "" + msg);
    }
}
