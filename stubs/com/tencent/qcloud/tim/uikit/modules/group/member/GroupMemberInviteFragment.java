package com.tencent.qcloud.tim.uikit.modules.group.member;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chat kit's GroupMemberInviteFragment: pick friends who are not yet in the
 * group given as "groupInfo" and invite them.
 */
public class GroupMemberInviteFragment extends BaseFragment {

    private final List<V2TIMFriendInfo> mFriends = new ArrayList<>();
    private ListView mList;
    private ArrayAdapter<String> mAdapter;
    private GroupInfo mGroupInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mGroupInfo = (GroupInfo) getArguments().getSerializable("groupInfo");
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setClickable(true);
        TitleBarLayout titleBar = new TitleBarLayout(inflater.getContext());
        titleBar.setTitle("邀请成员", ITitleBarLayout.POSITION.MIDDLE);
        titleBar.setTitle("确定", ITitleBarLayout.POSITION.RIGHT);
        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.getRightTitle().setVisibility(View.VISIBLE);
        titleBar.setOnLeftClickListener(v -> backward());
        titleBar.setOnRightClickListener(v -> invite());
        root.addView(titleBar);
        mList = new ListView(inflater.getContext());
        mList.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        mAdapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_multiple_choice, new ArrayList<>());
        mList.setAdapter(mAdapter);
        root.addView(mList);
        loadFriends();
        return root;
    }

    private void loadFriends() {
        final List<String> members = new ArrayList<>();
        if (mGroupInfo.getMemberDetails() != null) {
            for (GroupMemberInfo member : mGroupInfo.getMemberDetails()) {
                members.add(member.getAccount());
            }
        }
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                mFriends.clear();
                List<String> names = new ArrayList<>();
                for (V2TIMFriendInfo friend : friends) {
                    if (members.contains(friend.getUserID())) {
                        continue;
                    }
                    mFriends.add(friend);
                    String name = friend.getFriendRemark();
                    if (TextUtils.isEmpty(name) && friend.getUserProfile() != null) {
                        name = friend.getUserProfile().getNickName();
                    }
                    names.add(TextUtils.isEmpty(name) ? friend.getUserID() : name);
                }
                mAdapter.clear();
                mAdapter.addAll(names);
            }
        });
    }

    private void invite() {
        List<String> ids = new ArrayList<>();
        SparseBooleanArray checked = mList.getCheckedItemPositions();
        for (int i = 0; i < mFriends.size(); i++) {
            if (checked.get(i)) {
                ids.add(mFriends.get(i).getUserID());
            }
        }
        if (ids.isEmpty()) {
            ToastUtil.toastShortMessage("请选择要邀请的好友");
            return;
        }
        V2TIMManager.getGroupManager().inviteUserToGroup(mGroupInfo.getId(), ids, new V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastLongMessage("邀请失败:" + code + "=" + desc);
            }

            @Override
            public void onSuccess(List<V2TIMGroupMemberOperationResult> results) {
                ToastUtil.toastShortMessage("邀请成功");
                backward();
            }
        });
    }
}
