package com.meiqia.meiqiasdk.util;

import android.content.Context;

import com.meiqia.core.callback.OnInitCallback;

/**
 * Stand-in for Meiqia customer-service setup. The Meiqia service is not reachable from here, so
 * init always reports failure through the callback.
 */
public class MQConfig {

    public static void init(Context context, String appKey, OnInitCallback callback) {
        callback.onFailure(-1, "Meiqia service is not available");
    }
}
