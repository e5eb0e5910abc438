package com.tencent.imsdk.v2;

/**
 * Stand-in for the IM SDK's V2TIMGroupAtInfo: an unread group message that mentions the
 * logged-in user (1), everyone (2) or both (3).
 */
public class V2TIMGroupAtInfo {

    /** The at-list entry of a message that mentions every member. */
    public static final String AT_ALL_TAG = "__kImSDK_MesssageAtALL__";

    public static final int TIM_AT_UNKNOWN = 0;
    public static final int TIM_AT_ME = 1;
    public static final int TIM_AT_ALL = 2;
    public static final int TIM_AT_ALL_AT_ME = 3;

    private final long seq;
    private final int atType;

    public V2TIMGroupAtInfo(long seq, int atType) {
        this.seq = seq;
        this.atType = atType;
    }

    public long getSeq() {
        return seq;
    }

    public int getAtType() {
        return atType;
    }
}
