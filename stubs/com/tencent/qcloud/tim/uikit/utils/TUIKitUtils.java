package com.tencent.qcloud.tim.uikit.utils;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Stand-in for the chat kit's TUIKitUtils.
 */
public class TUIKitUtils {

    /**
     * Whether a received message should not raise a notification: group tips (joins, leaves,
     * changes) notify nobody.
     */
    public static boolean ignoreNotification(V2TIMMessage msg) {
        return msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS;
    }
}
