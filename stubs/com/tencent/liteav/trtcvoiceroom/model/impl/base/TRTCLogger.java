package com.tencent.liteav.trtcvoiceroom.model.impl.base;

import android.util.Log;

/**
 * Stand-in for the TRTC voice room logger; writes to the Android log.
 */
public class TRTCLogger {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
