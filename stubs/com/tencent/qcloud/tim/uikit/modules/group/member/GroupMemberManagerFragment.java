package com.tencent.qcloud.tim.uikit.modules.group.member;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfoProvider;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chat kit's GroupMemberManagerFragment: all members of the group given as
 * "groupInfo", with their role.
 */
public class GroupMemberManagerFragment extends BaseFragment {

    private TitleBarLayout mTitleBar;
    private ArrayAdapter<String> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setClickable(true);
        mTitleBar = new TitleBarLayout(inflater.getContext());
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.setOnLeftClickListener(v -> backward());
        root.addView(mTitleBar);
        ListView list = new ListView(inflater.getContext());
        mAdapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(mAdapter);
        root.addView(list);

        GroupInfo groupInfo = (GroupInfo) getArguments().getSerializable("groupInfo");
        new GroupInfoProvider().loadGroupInfo(groupInfo.getId(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                showMembers(((GroupInfo) data).getMemberDetails());
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage(errMsg);
            }
        });
        return root;
    }

    private void showMembers(List<GroupMemberInfo> members) {
        mTitleBar.setTitle("群成员(" + members.size() + ")", ITitleBarLayout.POSITION.MIDDLE);
        List<String> rows = new ArrayList<>();
        for (GroupMemberInfo member : members) {
            String role = member.getMemberType() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER ? "（群主）"
                    : member.getMemberType() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN ? "（管理员）" : "";
            rows.add((TextUtils.isEmpty(member.getNameCard()) ? member.getNickName() : member.getNameCard()) + role);
        }
        mAdapter.clear();
        mAdapter.addAll(rows);
    }
}
