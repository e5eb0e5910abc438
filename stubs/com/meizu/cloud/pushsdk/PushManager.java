package com.meizu.cloud.pushsdk;

import android.content.Context;

/**
 * Stand-in for the Meizu push SDK. There is no Meizu push service here: register only records
 * the app id it was asked for.
 */
public class PushManager {

    /** App id of the last register call. */
    public static String registeredAppId;

    public static void register(Context context, String appId, String appKey) {
        registeredAppId = appId;
    }
}
