package com.tencent.imsdk.v2;

/**
 * Stand-in for the IM SDK's V2TIMFriendOperationResult: the outcome of a friend operation for one
 * user (0 = done, otherwise the friendship error code and its info text).
 */
public class V2TIMFriendOperationResult {

    private final String userID;
    private final int resultCode;
    private final String resultInfo;

    public V2TIMFriendOperationResult(String userID, int resultCode, String resultInfo) {
        this.userID = userID;
        this.resultCode = resultCode;
        this.resultInfo = resultInfo;
    }

    public String getUserID() {
        return userID;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }
}
