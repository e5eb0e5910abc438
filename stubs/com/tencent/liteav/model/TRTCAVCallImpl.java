package com.tencent.liteav.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the audio/video call engine. Calls are not rebuilt (no call screen, no audio or
 * video): an invitation handed over is only recorded.
 */
public class TRTCAVCallImpl {

    private static TRTCAVCallImpl instance;

    /** Call ids of the invitations handed over, oldest first. */
    public final List<String> invitedCallIds = new ArrayList<>();

    public static synchronized TRTCAVCallImpl sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCAVCallImpl();
        }
        return instance;
    }

    public void processInvite(String callId, String sender, String groupId, List<String> invitedList, String data) {
        invitedCallIds.add(callId);
    }
}
