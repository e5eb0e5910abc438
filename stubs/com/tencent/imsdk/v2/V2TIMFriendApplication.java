package com.tencent.imsdk.v2;

/**
 * Stand-in for the IM SDK's V2TIMFriendApplication: a pending friend request as one side sees it
 * (type COME_IN: userID asked me; SEND_OUT: I asked userID).
 */
public class V2TIMFriendApplication {

    public static final int V2TIM_FRIEND_APPLICATION_COME_IN = 1;
    public static final int V2TIM_FRIEND_APPLICATION_SEND_OUT = 2;
    public static final int V2TIM_FRIEND_APPLICATION_BOTH = 3;

    public static final int V2TIM_FRIEND_ACCEPT_AGREE = 0;
    public static final int V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD = 1;

    private final String userID;
    private final String nickname;
    private final String faceUrl;
    private final long addTime;
    private final String addSource;
    private final String addWording;
    private final int type;

    public V2TIMFriendApplication(String userID, String nickname, String faceUrl, long addTime,
                                  String addSource, String addWording, int type) {
        this.userID = userID;
        this.nickname = nickname;
        this.faceUrl = faceUrl;
        this.addTime = addTime;
        this.addSource = addSource;
        this.addWording = addWording;
        this.type = type;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public long getAddTime() {
        return addTime;
    }

    public String getAddSource() {
        return addSource;
    }

    public String getAddWording() {
        return addWording;
    }

    public int getType() {
        return type;
    }
}
