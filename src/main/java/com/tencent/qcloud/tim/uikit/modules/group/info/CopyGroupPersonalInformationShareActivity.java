package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.View;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 一键复制群：勾选本群成员（默认全选），“创建”后新建一个同名、同头像、同类型的群
 */
public class CopyGroupPersonalInformationShareActivity extends GroupMemberListActivity {

    public static void forward(Context context, GroupInfo groupInfo) {
        Intent intent = new Intent(context, CopyGroupPersonalInformationShareActivity.class);
        intent.putExtra("groupInfo", groupInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "一键复制群";
    }

    @Override
    protected boolean multipleChoice() {
        return true;
    }

    @Override
    protected boolean showMember(GroupMemberInfo member) {
        return !member.getAccount().equals(V2TIMManager.getInstance().getLoginUser());
    }

    @Override
    protected void onMembersLoaded() {
        for (int i = 0; i < mMembers.size(); i++) {
            mListView.setItemChecked(i, true);
        }
        mTitleBar.setTitle("创建", ITitleBarLayout.POSITION.RIGHT);
        mTitleBar.getRightTitle().setVisibility(View.VISIBLE);
        mTitleBar.setOnRightClickListener(v -> createCopy());
    }

    @Override
    protected void onClickMember(GroupMemberInfo member, int position) {
    }

    private void createCopy() {
        List<GroupMemberInfo> members = new ArrayList<>();
        SparseBooleanArray checked = mListView.getCheckedItemPositions();
        for (int i = 0; i < mMembers.size(); i++) {
            if (checked.get(i)) {
                members.add(mMembers.get(i));
            }
        }
        GroupInfo copy = new GroupInfo();
        copy.setGroupName(mGroupInfo.getGroupName());
        copy.setChatName(mGroupInfo.getGroupName());
        copy.setGroupType(mGroupInfo.getGroupType());
        copy.setImgUrl(mGroupInfo.getImgUrl());
        copy.setJoinType(-1);
        copy.setMemberDetails(members);
        GroupChatManagerKit.createGroupChat(copy, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ToastUtil.toastShortMessage("复制群成功");
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage("复制群失败：" + errMsg);
            }
        });
    }
}
