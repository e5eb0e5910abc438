package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the IM SDK's V2TIMFriendInfo: one entry of the friend list (remark, friend custom
 * fields and the friend's profile). As an argument of setFriendInfo only the fields that were set
 * are changed.
 */
public class V2TIMFriendInfo {

    public static final int V2TIM_FRIEND_TYPE_SINGLE = 1;
    public static final int V2TIM_FRIEND_TYPE_BOTH = 2;

    private String userID;
    private String friendRemark;
    private HashMap<String, byte[]> friendCustomInfo;
    private V2TIMUserFullInfo userProfile;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public HashMap<String, byte[]> getFriendCustomInfo() {
        return friendCustomInfo;
    }

    public void setFriendCustomInfo(Map<String, byte[]> friendCustomInfo) {
        this.friendCustomInfo = friendCustomInfo == null ? null : new HashMap<>(friendCustomInfo);
    }

    public V2TIMUserFullInfo getUserProfile() {
        return userProfile;
    }

    /** Filled in by the IM cloud stand-in. */
    public void setUserProfile(V2TIMUserFullInfo userProfile) {
        this.userProfile = userProfile;
    }

    /**
     * Copies the remark and custom fields that were set here onto target, merging the custom keys
     * (used by the IM cloud stand-in).
     */
    public void copyChangesTo(V2TIMFriendInfo target) {
        if (friendRemark != null) target.friendRemark = friendRemark;
        if (friendCustomInfo != null) {
            if (target.friendCustomInfo == null) {
                target.friendCustomInfo = new HashMap<>();
            }
            target.friendCustomInfo.putAll(friendCustomInfo);
        }
    }
}
