package com.tencent.imsdk.v2;

import android.text.TextUtils;

import backend.im.ImException;
import backend.im.ImStore;

/**
 * Stand-in for the IM SDK's V2TIMSignalingManager: call invitations. An invitation travels as a
 * custom message to the invitee carrying data; addInvitedSignaling (an invitation that came by
 * offline push) only needs a logged-in user and an invite ID.
 */
public class V2TIMSignalingManager {

    static final V2TIMSignalingManager INSTANCE = new V2TIMSignalingManager();

    private V2TIMSignalingManager() {
    }

    /** Invites invitee; returns the invite ID. timeout (seconds) is kept in data by the caller. */
    public String invite(String invitee, String data, boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo, int timeout,
                         V2TIMCallback callback) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes());
        return V2TIMManager.getMessageManager().sendMessage(message, invitee, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT,
                onlineUserOnly, offlinePushInfo, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        if (callback != null) callback.onSuccess();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) callback.onError(code, desc);
                    }
                });
    }

    public void addInvitedSignaling(V2TIMSignalingInfo info, V2TIMCallback callback) {
        V2TIMManager.run(callback, me -> {
            if (info == null || TextUtils.isEmpty(info.getInviteID())) {
                throw new ImException(ImStore.ERR_INVALID_PARAMETERS, "no invite ID");
            }
            return null;
        });
    }
}
