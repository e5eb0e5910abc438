package com.tencent.qcloud.tim.uikit.modules.group.info;

import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chat kit's GroupInfoProvider: loads a group's profile and members from the IM
 * SDK and removes members.
 */
public class GroupInfoProvider {

    private static final String TAG = "GroupInfoProvider";
    private GroupInfo mGroupInfo;

    public void loadGroupInfo(GroupInfo info) {
        mGroupInfo = info;
    }

    /**
     * Loads the group's profile and all its members; answers with the GroupInfo.
     */
    public void loadGroupInfo(final String groupId, final IUIKitCallBack callBack) {
        mGroupInfo = new GroupInfo();
        List<String> ids = new ArrayList<>();
        ids.add(groupId);
        V2TIMManager.getGroupManager().getGroupsInfo(ids, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(TAG, code, desc);
            }

            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> results) {
                if (results.isEmpty() || results.get(0).getResultCode() != 0) {
                    callBack.onError(TAG, results.isEmpty() ? -1 : results.get(0).getResultCode(),
                            results.isEmpty() ? "no group" : results.get(0).getResultMessage());
                    return;
                }
                mGroupInfo.covertTIMGroupDetailInfo(results.get(0));
                loadGroupMembers(0, new ArrayList<>(), callBack);
            }
        });
    }

    private void loadGroupMembers(long nextSeq, final List<GroupMemberInfo> members, final IUIKitCallBack callBack) {
        V2TIMManager.getGroupManager().getGroupMemberList(mGroupInfo.getId(), V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, nextSeq,
                new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onError(int code, String desc) {
                        callBack.onError(TAG, code, desc);
                    }

                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult result) {
                        for (V2TIMGroupMemberFullInfo info : result.getMemberInfoList()) {
                            members.add(new GroupMemberInfo().covertTIMGroupMemberInfo(info));
                        }
                        if (result.getNextSeq() != 0) {
                            loadGroupMembers(result.getNextSeq(), members, callBack);
                        } else {
                            mGroupInfo.setMemberDetails(members);
                            callBack.onSuccess(mGroupInfo);
                        }
                    }
                });
    }

    public GroupInfo getGroupInfo() {
        return mGroupInfo;
    }

    /**
     * Removes the members from the group loaded here; answers with the removed user ids.
     */
    public void removeGroupMembers(final List<GroupMemberInfo> delMembers, final IUIKitCallBack callBack) {
        if (mGroupInfo == null || delMembers == null || delMembers.isEmpty()) {
            callBack.onError(TAG, -1, "no group or members");
            return;
        }
        final List<String> ids = new ArrayList<>();
        for (GroupMemberInfo member : delMembers) {
            ids.add(member.getAccount());
        }
        V2TIMManager.getGroupManager().kickGroupMember(mGroupInfo.getId(), ids, "", new V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>>() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(TAG, code, desc);
            }

            @Override
            public void onSuccess(List<V2TIMGroupMemberOperationResult> results) {
                if (mGroupInfo.getMemberDetails() != null) {
                    List<GroupMemberInfo> left = new ArrayList<>();
                    for (GroupMemberInfo member : mGroupInfo.getMemberDetails()) {
                        if (!ids.contains(member.getAccount())) {
                            left.add(member);
                        }
                    }
                    mGroupInfo.setMemberDetails(left);
                }
                callBack.onSuccess(ids);
            }
        });
    }

    /**
     * The app's: told the friend profiles looked up for group members.
     */
    public interface TIMFriendInfoInterface {
        void tIMFriendInfoResult(List<V2TIMFriendInfoResult> friendInfoResults);
    }
}
