/*
 * Keeps only ID, group, inviter and invitees; the SDK class also has data and timeout.
 */
package com.tencent.imsdk.v2;

import java.util.List;

/**
 * Stand-in for the IM SDK's V2TIMSignalingInfo: an invitation (to a call) between users.
 */
public class V2TIMSignalingInfo {

    private String inviteID;
    private String groupID;
    private String inviter;
    private List<String> inviteeList;

    public String getInviteID() {
        return inviteID;
    }

    public void setInviteID(String inviteID) {
        this.inviteID = inviteID;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public List<String> getInviteeList() {
        return inviteeList;
    }

    public void setInviteeList(List<String> inviteeList) {
        this.inviteeList = inviteeList;
    }
}
