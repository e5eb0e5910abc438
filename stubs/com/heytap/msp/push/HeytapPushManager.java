package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

/**
 * Stand-in for the OPPO (Heytap) push SDK entry point. There is no OPPO push service here: calls
 * only record that they were made, and the device reports no push support.
 */
public class HeytapPushManager {

    /** Set by init. */
    public static boolean initialized;
    /** Set by register; the callback is kept but never called, as no service answers. */
    public static ICallBackResultService registeredCallback;

    public static void init(Context context, boolean debug) {
        initialized = true;
    }

    public static boolean isSupportPush() {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        registeredCallback = callback;
    }
}
