package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Stand-in for the Xiaomi push client. There is no Xiaomi push service here: registerPush only
 * records the app id it was asked for.
 */
public class MiPushClient {

    /** App id of the last registerPush call. */
    public static String registeredAppId;

    public static void registerPush(Context context, String appId, String appKey) {
        registeredAppId = appId;
    }
}
