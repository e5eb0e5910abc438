/*
 * toString shows only the profile's group ID, and null when there is no profile.
 */
package com.tencent.imsdk.v2;

/**
 * Stand-in for the IM SDK's V2TIMGroupInfoResult: one answer of getGroupsInfo.
 */
public class V2TIMGroupInfoResult {

    private final int resultCode;
    private final String resultMessage;
    private final V2TIMGroupInfo groupInfo;

    public V2TIMGroupInfoResult(int resultCode, String resultMessage, V2TIMGroupInfo groupInfo) {
        this.resultCode = resultCode;
        this.resultMessage = resultMessage;
        this.groupInfo = groupInfo;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public V2TIMGroupInfo getGroupInfo() {
        return groupInfo;
    }

    @Override
    public String toString() {
        return "V2TIMGroupInfoResult--->resultCode:" + resultCode + ", resultMessage:" + resultMessage
                + ", groupID:" + (groupInfo == null ? null : groupInfo.getGroupID());
    }
}
