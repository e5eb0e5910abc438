package com.tencent.imsdk.v2;

/**
 * Stand-in for the IM SDK's V2TIMGroupApplication: a request to join a group that needs approval.
 */
public class V2TIMGroupApplication {

    private final String groupID;
    private final String fromUser;
    private final String fromUserNickName;
    private final String fromUserFaceUrl;
    private final long addTime;
    private final String requestMsg;

    public V2TIMGroupApplication(String groupID, String fromUser, String fromUserNickName,
                                 String fromUserFaceUrl, long addTime, String requestMsg) {
        this.groupID = groupID;
        this.fromUser = fromUser;
        this.fromUserNickName = fromUserNickName;
        this.fromUserFaceUrl = fromUserFaceUrl;
        this.addTime = addTime;
        this.requestMsg = requestMsg;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getFromUser() {
        return fromUser;
    }

    public String getFromUserNickName() {
        return fromUserNickName;
    }

    public String getFromUserFaceUrl() {
        return fromUserFaceUrl;
    }

    public long getAddTime() {
        return addTime;
    }

    public String getRequestMsg() {
        return requestMsg;
    }
}
