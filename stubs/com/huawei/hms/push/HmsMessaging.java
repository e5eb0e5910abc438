package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

/**
 * Stand-in for Huawei HMS push messaging. There is no HMS Core here: turnOnPush records the
 * request and its task finishes failed.
 */
public class HmsMessaging {

    private static HmsMessaging instance;

    /** Set by turnOnPush. */
    public boolean turnOnPushRequested;

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new HmsMessaging();
        }
        return instance;
    }

    public Task<Void> turnOnPush() {
        turnOnPushRequested = true;
        return new Task<>(new ApiException("HMS Core is not available"));
    }
}
