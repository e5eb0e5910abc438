package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Stand-in for the chat kit's IMEventListener: global IM events that TUIKit passes on to every
 * listener added with TUIKit.addIMEventListener.
 */
public abstract class IMEventListener {

    /**
     * The account was logged in somewhere else.
     */
    public void onForceOffline() {
    }

    /**
     * The user signature expired; the user has to log in again.
     */
    public void onUserSigExpired() {
    }

    public void onConnected() {
    }

    public void onDisconnected(int code, String desc) {
    }

    /**
     * A new message arrived (any conversation).
     */
    public void onNewMessage(V2TIMMessage v2TIMMessage) {
    }
}
