package com.tencent.imsdk.v2;

/**
 * Stand-in for the IM SDK's V2TIMFriendAddApplication: the request made by addFriend.
 */
public class V2TIMFriendAddApplication {

    private final String userID;
    private String friendRemark = "";
    private String addWording = "";
    private String addSource = "";
    private int addType = V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH;

    public V2TIMFriendAddApplication(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public String getAddWording() {
        return addWording;
    }

    public void setAddWording(String addWording) {
        this.addWording = addWording;
    }

    /** The cloud keeps it with the prefix "AddSource_Type_", as the receiving side reads it. */
    public String getAddSource() {
        return addSource;
    }

    public void setAddSource(String addSource) {
        this.addSource = addSource;
    }

    public int getAddType() {
        return addType;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }
}
