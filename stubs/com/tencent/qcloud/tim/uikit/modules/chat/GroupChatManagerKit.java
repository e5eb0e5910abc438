package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chat kit's GroupChatManagerKit: the group chat shown, group creation, and the
 * group events that the screen of the group chat has to follow.
 */
public class GroupChatManagerKit extends ChatManagerKit {

    private static final String TAG = "GroupChatManagerKit";
    private static GroupChatManagerKit mKit;
    private GroupNotifyHandler mGroupHandler;

    private GroupChatManagerKit() {
    }

    public static GroupChatManagerKit getInstance() {
        if (mKit == null) {
            mKit = new GroupChatManagerKit();
        }
        return mKit;
    }

    /**
     * Creates the group with the given members (the creator joins as owner) and answers with
     * the new group's id.
     */
    public static void createGroupChat(final GroupInfo groupInfo, final IUIKitCallBack callBack) {
        V2TIMGroupInfo v2TIMGroupInfo = new V2TIMGroupInfo();
        v2TIMGroupInfo.setGroupType(groupInfo.getGroupType());
        v2TIMGroupInfo.setGroupName(groupInfo.getGroupName());
        v2TIMGroupInfo.setFaceUrl(groupInfo.getImgUrl());
        if (groupInfo.getJoinType() >= 0) {
            v2TIMGroupInfo.setGroupAddOpt(groupInfo.getJoinType());
        }
        List<V2TIMCreateGroupMemberInfo> memberList = new ArrayList<>();
        if (groupInfo.getMemberDetails() != null) {
            for (GroupMemberInfo member : groupInfo.getMemberDetails()) {
                V2TIMCreateGroupMemberInfo memberInfo = new V2TIMCreateGroupMemberInfo();
                memberInfo.setUserID(member.getAccount());
                memberList.add(memberInfo);
            }
        }
        V2TIMManager.getGroupManager().createGroup(v2TIMGroupInfo, memberList, new V2TIMValueCallback<String>() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(TAG, code, desc);
            }

            @Override
            public void onSuccess(String groupId) {
                groupInfo.setId(groupId);
                // This stub answers with the group id as soon as the group exists, whereas the
                // chat kit's version first sends a group-creation tips message into the new group.
                callBack.onSuccess(groupId);
            }
        });
    }

    @Override
    protected boolean isGroup() {
        return true;
    }

    public void setGroupHandler(GroupNotifyHandler handler) {
        mGroupHandler = handler;
    }

    /**
     * This user is out of the current group: the screen of the group chat closes.
     */
    public void onGroupForceExit() {
        if (mGroupHandler != null) {
            mGroupHandler.onGroupForceExit();
        }
    }

    public void onGroupForceExit(String groupID) {
        if (mCurrentChatInfo != null && groupID.equals(mCurrentChatInfo.getId())) {
            onGroupForceExit();
        }
    }

    public void onGroupNameChanged(String groupID, String newName) {
        if (mCurrentChatInfo != null && groupID.equals(mCurrentChatInfo.getId())) {
            mCurrentChatInfo.setChatName(newName);
            if (mGroupHandler != null) {
                mGroupHandler.onGroupNameChanged(newName);
            }
        }
    }

    @Override
    public void destroyChat() {
        super.destroyChat();
        mGroupHandler = null;
    }

    public interface GroupNotifyHandler {

        void onGroupForceExit();

        void onGroupNameChanged(String newName);

        void onApplied(int unHandledSize);
    }
}
