/*
 * Reuses the member list screen to pick the new group's owner from this group's members, then
 * hands that choice to the copy screen and closes itself.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.content.Intent;

import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

import java.util.ArrayList;

/**
 * 一键复制群：点选新群的群主（本群成员之一），再到 MyGroupManagementCopyActivity 确认并复制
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
        return "选择新群群主";
    }

    @Override
    protected void onClickMember(GroupMemberInfo member, int position) {
        // The copy screen gets every member of this group; its back key comes back here.
        MyGroupManagementCopyActivity.forward(this, member.getAccount(), mGroupInfo, new ArrayList<>(mMembers));
        finish();
    }
}
