package com.heytap.msp.push;

import android.content.Context;
import android.os.Build;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

/**
 * Stand-in for the OPPO (Heytap) push SDK entry point. There is no OPPO push service here, so no
 * push arrives: push is supported on an OPPO (or realme) phone only, and register gives that
 * phone a registration id (the same for the process) through the callback.
 */
public class HeytapPushManager {

    /** Set by init. */
    public static boolean initialized;
    /** The id register gives, once asked on a supported phone. */
    public static String registerID;

    public static void init(Context context, boolean debug) {
        initialized = true;
    }

    public static boolean isSupportPush() {
        return "oppo".equalsIgnoreCase(Build.BRAND) || "oppo".equalsIgnoreCase(Build.MANUFACTURER)
                || "realme".equalsIgnoreCase(Build.BRAND);
    }

    /** Code 0 with the id on a supported phone; otherwise -1 and no id. */
    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (!isSupportPush()) {
            callback.onRegister(-1, null);
            return;
        }
        if (registerID == null) {
            registerID = UUID.randomUUID().toString();
        }
        callback.onRegister(0, registerID);
    }
}
