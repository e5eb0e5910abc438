package com.vivo.push;

import android.content.Context;

/**
 * Stand-in for the vivo push client. There is no vivo push service here: calls record that they
 * were made, the device reports no support and turning push on fails.
 */
public class PushClient {

    /** State passed to listeners: push is not supported on this device. */
    public static final int STATE_NOT_SUPPORTED = 101;

    private static PushClient instance;

    /** Set by initialize and turnOnPush. */
    public boolean initialized;
    public boolean turnOnPushRequested;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void initialize() {
        initialized = true;
    }

    public boolean isSupport() {
        return false;
    }

    public void turnOnPush(IPushActionListener listener) {
        turnOnPushRequested = true;
        listener.onStateChanged(STATE_NOT_SUPPORTED);
    }

    /** No registration ever succeeds here, so there is no id. */
    public String getRegId() {
        return null;
    }
}
