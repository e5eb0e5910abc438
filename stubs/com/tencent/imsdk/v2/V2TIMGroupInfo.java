/*
 * Null fields mean "not set", so copyChangesTo copies and reports only the fields that were set;
 * the getters hide this by giving false for all-muted and ADD_AUTH for the add option.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IM SDK's V2TIMGroupInfo: a group's profile; role is the logged-in user's role
 * in it. As an argument of setGroupInfo only the fields that were set are changed.
 */
public class V2TIMGroupInfo {

    public static final int V2TIM_GROUP_ADD_FORBID = 0;
    public static final int V2TIM_GROUP_ADD_AUTH = 1;
    public static final int V2TIM_GROUP_ADD_ANY = 2;

    private String groupID;
    private String groupType;
    private String groupName;
    private String notification;
    private String introduction;
    private String faceUrl;
    private Boolean allMuted;
    private Integer groupAddOpt;
    private String owner;
    private long createTime;
    private int memberCount;
    private int role;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public boolean isAllMuted() {
        return allMuted != null && allMuted;
    }

    public void setAllMuted(boolean allMuted) {
        this.allMuted = allMuted;
    }

    public int getGroupAddOpt() {
        return groupAddOpt == null ? V2TIM_GROUP_ADD_AUTH : groupAddOpt;
    }

    public void setGroupAddOpt(int groupAddOpt) {
        this.groupAddOpt = groupAddOpt;
    }

    public String getOwner() {
        return owner;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getMemberCount() {
        return memberCount;
    }

    /** The logged-in user's role (V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_*), 0 if not a member. */
    public int getRole() {
        return role;
    }

    /** Filled in by the IM cloud stand-in. */
    public void setCloudInfo(String owner, long createTime, int memberCount, int role) {
        this.owner = owner;
        this.createTime = createTime;
        this.memberCount = memberCount;
        this.role = role;
    }

    /**
     * Copies the profile fields that were set here (name, notification, introduction, face,
     * all-muted, add option) onto target and says which changed (used by the IM cloud stand-in).
     */
    public List<V2TIMGroupChangeInfo> copyChangesTo(V2TIMGroupInfo target) {
        List<V2TIMGroupChangeInfo> changes = new ArrayList<>();
        if (groupName != null) {
            target.groupName = groupName;
            changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NAME, groupName));
        }
        if (notification != null) {
            target.notification = notification;
            changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NOTIFICATION, notification));
        }
        if (introduction != null) {
            target.introduction = introduction;
            changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_INTRODUCTION, introduction));
        }
        if (faceUrl != null) {
            target.faceUrl = faceUrl;
            changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_FACE_URL, faceUrl));
        }
        if (allMuted != null) {
            target.allMuted = allMuted;
            changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_SHUT_UP_ALL, String.valueOf(allMuted)));
        }
        // The add option is copied but adds no change entry, so it never shows up in the returned
        // list.
        if (groupAddOpt != null) {
            target.groupAddOpt = groupAddOpt;
        }
        return changes;
    }
}
