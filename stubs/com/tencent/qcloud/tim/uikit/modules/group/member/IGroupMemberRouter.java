package com.tencent.qcloud.tim.uikit.modules.group.member;

import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

/**
 * Stand-in for the chat kit's IGroupMemberRouter: where the member entries of the group page
 * lead.
 */
public interface IGroupMemberRouter {

    void forwardListMember(GroupInfo info);

    void forwardAddMember(GroupInfo info);

    void forwardDeleteMember(GroupInfo info, GroupMemberInfo member);
}
