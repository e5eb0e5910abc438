package com.tencent.liteav.model;

import android.content.Context;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the audio/video call engine. Calls are not rebuilt (no call screen, no audio or
 * video): a call placed goes to the callee as a signaling invitation (CallModel), an invitation
 * handed over is only recorded.
 */
public class TRTCAVCallImpl {

    public static final int TYPE_AUDIO_CALL = 1;
    public static final int TYPE_VIDEO_CALL = 2;
    private static final int CALL_TIMEOUT = 30;

    private static TRTCAVCallImpl instance;

    /** Call ids of the invitations handed over, oldest first. */
    public final List<String> invitedCallIds = new ArrayList<>();

    public static synchronized TRTCAVCallImpl sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCAVCallImpl();
        }
        return instance;
    }

    /**
     * Calls userId (type audio or video): the invitation goes out through the IM signaling; the
     * callback gets the call id.
     */
    public void call(String userId, int type, V2TIMValueCallback<String> callback) {
        CallModel model = new CallModel();
        model.action = 1;
        model.callId = UUID.randomUUID().toString();
        model.callType = type;
        model.invitedList = Collections.singletonList(userId);
        model.timeout = CALL_TIMEOUT;
        V2TIMManager.getSignalingManager().invite(userId, new Gson().toJson(model), false, null, CALL_TIMEOUT, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(model.callId);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    public void processInvite(String callId, String sender, String groupId, List<String> invitedList, String data) {
        invitedCallIds.add(callId);
    }
}
