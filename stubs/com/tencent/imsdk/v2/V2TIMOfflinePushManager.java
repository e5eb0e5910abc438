package com.tencent.imsdk.v2;

import android.text.TextUtils;

import backend.im.ImException;
import backend.im.ImStore;

/**
 * Stand-in for the IM SDK's V2TIMOfflinePushManager: gives the cloud the device's push token and
 * tells it whether the app is in the background (so vendor pushes would be sent), kept on this
 * client's session. The stand-in cloud sends no vendor pushes.
 */
public class V2TIMOfflinePushManager {

    static final V2TIMOfflinePushManager INSTANCE = new V2TIMOfflinePushManager();

    private V2TIMOfflinePushManager() {
    }

    /** Registers the device's vendor push token (needs one). */
    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        V2TIMManager.run(callback, me -> {
            if (config == null || TextUtils.isEmpty(config.getToken())) {
                throw new ImException(ImStore.ERR_INVALID_PARAMETERS, "no push token");
            }
            V2TIMManager.getInstance().session.pushBusinessID = config.getBusinessID();
            V2TIMManager.getInstance().session.pushToken = config.getToken();
            return null;
        });
    }

    public void doBackground(int unreadCount, V2TIMCallback callback) {
        V2TIMManager.run(callback, me -> {
            V2TIMManager.getInstance().session.backgroundUnread = unreadCount;
            return null;
        });
    }

    public void doForeground(V2TIMCallback callback) {
        V2TIMManager.run(callback, me -> {
            V2TIMManager.getInstance().session.backgroundUnread = -1;
            return null;
        });
    }
}
