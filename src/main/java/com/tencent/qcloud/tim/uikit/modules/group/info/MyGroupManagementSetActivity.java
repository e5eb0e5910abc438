package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * 设置群管理员：点击成员设为管理员，再点一次取消（群主不在列表里）
 */
public class MyGroupManagementSetActivity extends GroupMemberListActivity {

    public static void forward(Context context, GroupInfo groupInfo) {
        Intent intent = new Intent(context, MyGroupManagementSetActivity.class);
        intent.putExtra("groupInfo", groupInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "设置群管理员";
    }

    @Override
    protected boolean showMember(GroupMemberInfo member) {
        return member.getMemberType() != V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
    }

    @Override
    protected void onClickMember(GroupMemberInfo member, int position) {
        final boolean admin = member.getMemberType() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN;
        int role = admin ? V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER : V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN;
        V2TIMManager.getGroupManager().setGroupMemberRole(mGroupInfo.getId(), member.getAccount(), role, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("设置失败：" + desc);
            }

            @Override
            public void onSuccess() {
                ToastUtil.toastShortMessage(admin ? "已取消管理员" : "已设为管理员");
                loadMembers();
            }
        });
    }
}
