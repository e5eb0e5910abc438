package com.tencent.imsdk.v2;

import java.util.List;

import backend.im.ImStore;

/**
 * Stand-in for the IM SDK's V2TIMGroupManager: groups, their members, roles, mute and join
 * requests, kept by the IM cloud stand-in.
 */
public class V2TIMGroupManager {

    static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();

    private V2TIMGroupManager() {
    }

    /** The logged-in user becomes the owner; the result is the group ID (generated if info has none). */
    public void createGroup(V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> memberList, V2TIMValueCallback<String> callback) {
        V2TIMManager.run(callback, me -> ImStore.get().createGroup(me, info, memberList));
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        V2TIMManager.run(callback, me -> ImStore.get().getJoinedGroupList(me));
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        V2TIMManager.run(callback, me -> ImStore.get().getGroupsInfo(me, groupIDList));
    }

    /** Changes the fields set in info (owner or admin only). */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        V2TIMManager.run(callback, me -> {
            ImStore.get().setGroupInfo(me, info);
            return null;
        });
    }

    /** filter: V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_*; nextSeq 0 for the first page. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        V2TIMManager.run(callback, me -> ImStore.get().getGroupMemberList(me, groupID, filter, nextSeq));
    }

    public void setGroupMemberInfo(String groupID, V2TIMGroupMemberFullInfo info, V2TIMCallback callback) {
        V2TIMManager.run(callback, me -> {
            ImStore.get().setGroupMemberInfo(me, groupID, info);
            return null;
        });
    }

    /** seconds 0 lifts the mute. */
    public void muteGroupMember(String groupID, String userID, int seconds, V2TIMCallback callback) {
        V2TIMManager.run(callback, me -> {
            ImStore.get().muteGroupMember(me, groupID, userID, seconds);
            return null;
        });
    }

    public void inviteUserToGroup(String groupID, List<String> userList, V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        V2TIMManager.run(callback, me -> ImStore.get().inviteUserToGroup(me, groupID, userList));
    }

    public void kickGroupMember(String groupID, List<String> memberList, String reason,
                                V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        // The reason argument is ignored in this stub, unlike the IM SDK, which sends it to the
        // server along with the removal.
        V2TIMManager.run(callback, me -> ImStore.get().kickGroupMember(me, groupID, memberList));
    }

    /** role: V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN or _MEMBER (owner only). */
    public void setGroupMemberRole(String groupID, String userID, int role, V2TIMCallback callback) {
        V2TIMManager.run(callback, me -> {
            ImStore.get().setGroupMemberRole(me, groupID, userID, role);
            return null;
        });
    }

    public void transferGroupOwner(String groupID, String userID, V2TIMCallback callback) {
        V2TIMManager.run(callback, me -> {
            ImStore.get().transferGroupOwner(me, groupID, userID);
            return null;
        });
    }

    /** Join requests of the groups the logged-in user owns or administers. */
    public void getGroupApplicationList(V2TIMValueCallback<V2TIMGroupApplicationResult> callback) {
        V2TIMManager.run(callback, me -> ImStore.get().getGroupApplicationList(me));
    }

    public void acceptGroupApplication(V2TIMGroupApplication application, String reason, V2TIMCallback callback) {
        V2TIMManager.run(callback, me -> {
            ImStore.get().handleGroupApplication(me, application.getGroupID(), application.getFromUser(), true, reason);
            return null;
        });
    }

    public void refuseGroupApplication(V2TIMGroupApplication application, String reason, V2TIMCallback callback) {
        V2TIMManager.run(callback, me -> {
            ImStore.get().handleGroupApplication(me, application.getGroupID(), application.getFromUser(), false, reason);
            return null;
        });
    }
}
