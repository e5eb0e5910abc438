package com.tencent.imsdk.v2;

import android.text.TextUtils;

import backend.im.ImException;
import backend.im.ImStore;

/**
 * Stand-in for the IM SDK's V2TIMSignalingManager: call invitations. The stand-in cloud has no
 * signaling channel; addInvitedSignaling (an invitation that came by offline push) only needs a
 * logged-in user and an invite ID.
 */
public class V2TIMSignalingManager {

    static final V2TIMSignalingManager INSTANCE = new V2TIMSignalingManager();

    private V2TIMSignalingManager() {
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
