package com.tencent.imsdk.v2;

/**
 * Stand-in for the IM SDK's V2TIMGroupMemberInfo: who a group member is and how the group shows
 * them.
 */
public class V2TIMGroupMemberInfo {

    private String userID;
    private String nickName;
    private String friendRemark;
    private String nameCard;
    private String faceUrl;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public String getNameCard() {
        return nameCard;
    }

    public void setNameCard(String nameCard) {
        this.nameCard = nameCard;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** Filled in by the IM cloud stand-in. */
    public void setProfile(String nickName, String faceUrl, String friendRemark) {
        this.nickName = nickName;
        this.faceUrl = faceUrl;
        this.friendRemark = friendRemark;
    }
}
