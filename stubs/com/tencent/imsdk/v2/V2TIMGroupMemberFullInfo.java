package com.tencent.imsdk.v2;

/**
 * Stand-in for the IM SDK's V2TIMGroupMemberFullInfo: a group member with role, join time and
 * mute end. As an argument of setGroupMemberInfo only the name card is changed.
 */
public class V2TIMGroupMemberFullInfo extends V2TIMGroupMemberInfo {

    public static final int V2TIM_GROUP_MEMBER_FILTER_ALL = 0x00;
    public static final int V2TIM_GROUP_MEMBER_FILTER_OWNER = 0x01;
    public static final int V2TIM_GROUP_MEMBER_FILTER_ADMIN = 0x02;
    public static final int V2TIM_GROUP_MEMBER_FILTER_COMMON = 0x04;

    public static final int V2TIM_GROUP_MEMBER_UNDEFINED = 0;
    public static final int V2TIM_GROUP_MEMBER_ROLE_MEMBER = 200;
    public static final int V2TIM_GROUP_MEMBER_ROLE_ADMIN = 300;
    public static final int V2TIM_GROUP_MEMBER_ROLE_OWNER = 400;

    private int role;
    private long muteUntil;
    private long joinTime;

    public int getRole() {
        return role;
    }

    /** Seconds since the epoch until which the member may not speak; 0 when not muted. */
    public long getMuteUntil() {
        return muteUntil;
    }

    public long getJoinTime() {
        return joinTime;
    }

    /** Filled in by the IM cloud stand-in. */
    public void setMembership(int role, long joinTime, long muteUntil) {
        this.role = role;
        this.joinTime = joinTime;
        this.muteUntil = muteUntil;
    }
}
