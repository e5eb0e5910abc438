package com.tencent.liteav.model;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the audio/video call signalling data. A call travels as this class in JSON (the
 * form the offline push content also has); action 1 is a new call.
 */
public class CallModel implements Serializable {

    public int action;
    public String callId;
    /** 1 audio, 2 video. */
    public int callType;
    public String groupId;
    public List<String> invitedList;
    /** Seconds the invitation stays open. */
    public int timeout;

    /**
     * The call carried by a custom message, or null when the message is not a call (not custom,
     * not such JSON, or no call id).
     */
    public static CallModel convert2VideoCallData(V2TIMMessage message) {
        if (message == null || message.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return null;
        }
        try {
            CallModel model = new Gson().fromJson(new String(message.getCustomElem().getData(), "UTF-8"), CallModel.class);
            return model == null || model.callId == null || model.callId.isEmpty() ? null : model;
        } catch (Exception e) {
            return null;
        }
    }
}
