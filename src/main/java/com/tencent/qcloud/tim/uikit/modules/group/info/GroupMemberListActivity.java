/*
 * Base screen for picking a group member. onCreate builds a title bar and a ListView in code, then
 * loadMembers fetches the group named in the "groupInfo" extra. Members that pass showMember go
 * into mMembers and, in the same order, into the adapter as name plus role text, so a tapped row's
 * position indexes straight into mMembers for onClickMember. Subclasses set the title and can
 * filter rows, turn on multiple choice or react in onMembersLoaded.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员列表页的共同部分：标题栏 + 成员列表（"groupInfo" 指定的群，显示身份）；点击成员交给子类
 */
abstract class GroupMemberListActivity extends AppCompatActivity {

    protected GroupInfo mGroupInfo;
    protected TitleBarLayout mTitleBar;
    protected ListView mListView;
    protected final List<GroupMemberInfo> mMembers = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    protected abstract String getTitleText();

    /**
     * 列表里是否显示这个成员
     */
    protected boolean showMember(GroupMemberInfo member) {
        return true;
    }

    protected abstract void onClickMember(GroupMemberInfo member, int position);

    protected boolean multipleChoice() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Intent must carry a GroupInfo under "groupInfo"; loadMembers calls getId on it and
        // throws if it is missing.
        mGroupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new TitleBarLayout(this);
        mTitleBar.setTitle(getTitleText(), ITitleBarLayout.POSITION.MIDDLE);
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.setOnLeftClickListener(v -> finish());
        root.addView(mTitleBar);
        mListView = new ListView(this);
        // multipleChoice is read twice, here for the check-mark row layout and below for the
        // choice mode, so an override must return the same value both times.
        mAdapter = new ArrayAdapter<>(this, multipleChoice() ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_1, new ArrayList<>());
        mListView.setAdapter(mAdapter);
        if (multipleChoice()) {
            mListView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        }
        // A click still reaches onClickMember in multiple-choice mode; the checked rows are
        // tracked by the ListView, not in mMembers.
        mListView.setOnItemClickListener((parent, view, position, id) -> onClickMember(mMembers.get(position), position));
        root.addView(mListView);
        setContentView(root);
        loadMembers();
    }

    protected void loadMembers() {
        new GroupInfoProvider().loadGroupInfo(mGroupInfo.getId(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                GroupInfo info = (GroupInfo) data;
                // The freshly loaded info replaces mGroupInfo, so the chat name from the Intent is
                // copied over first to keep it.
                info.setChatName(mGroupInfo.getChatName());
                mGroupInfo = info;
                // mMembers and the adapter are cleared and refilled together, so repeated loads
                // leave no stale or duplicated rows.
                mMembers.clear();
                List<String> rows = new ArrayList<>();
                for (GroupMemberInfo member : info.getMemberDetails()) {
                    if (showMember(member)) {
                        mMembers.add(member);
                        // An owner whose name card is A gets the row A（群主）, and an ordinary member
                        // gets just the name.
                        rows.add(nameOf(member) + roleText(member.getMemberType()));
                    }
                }
                mAdapter.clear();
                mAdapter.addAll(rows);
                onMembersLoaded();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage("获取群成员失败：" + errMsg);
            }
        });
    }

    protected void onMembersLoaded() {
    }

    /**
     * 群名片，没有时用昵称
     */
    protected static String nameOf(GroupMemberInfo member) {
        return TextUtils.isEmpty(member.getNameCard()) ? member.getNickName() : member.getNameCard();
    }

    private static String roleText(int role) {
        if (role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER) {
            return "（群主）";
        }
        if (role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
            return "（管理员）";
        }
        return "";
    }
}
