/*
 * Copies an existing group into a new public group with the same members, name plus a suffix and
 * picture, then can hand ownership of the new group to a given user and dismiss the source group.
 * The caller passes the source group, its member list and a user id through forward. main reads
 * them back, builds the preview text and the member list for the new group, and the copy button
 * starts createGroupChat. Creation, ownership transfer and dismissal then run as chained SDK
 * callbacks, and each branch ends by finishing the activity. The checkbox state at copy time
 * decides whether the source group is dismissed.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.os.Bundle;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.squareup.picasso.Picasso;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.BR;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.databinding.ActivityGroupManagementCopyBinding;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.List;

public class MyGroupManagementCopyActivity extends BaseTitleActivity<GroupChartDataViewModel, ActivityGroupManagementCopyBinding> {

    /**
     * Source group: its name and picture seed the copy, and its id is the group that deleteGroup
     * dismisses.
     */
    private GroupInfo groupInfo;

    /**
     * Toggled by the checkbox image; when true, the source group is dismissed once the copy (and
     * any transfer) has succeeded.
     */
    private boolean isChecked;
    private String ownUserId;


    /**
     * Full member list as passed in; its size is shown in the preview and must be non-zero for
     * creation to proceed.
     */
    private List<GroupMemberInfo> memberInfoList;


    /**
     * Members that go into the new group, filled once by initDataView before any copy can be
     * started.
     */
    private List<GroupMemberInfo> newMemberInfoList = new ArrayList<>();
    /**
     * Stops a second creation request while one is in flight; it is reset only on a creation
     * error, so a successful copy always ends in finish.
     */
    private boolean mCreating;

    /**
     * With both fields fixed at 1, only the empty-member check in createGroupChat can stop
     * creation, and join type 1 is what gets sent.
     */
    private int mGroupType = 1;
    private int mJoinTypeIndex = 1;

    /**
     * The bundle keys must match the ones main reads back.
     */
    public static void forward(Context context, String ownUserId, GroupInfo groupInfo, ArrayList<GroupMemberInfo> data) {
        Bundle bundle = new Bundle();
        bundle.putString("ownUserId", ownUserId);
        bundle.putSerializable("groupInfo", groupInfo);
        bundle.putSerializable("data", data);
        ForwardUtil.startActivity(context, MyGroupManagementCopyActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_management_copy;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }


    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        setTitleBarBg(getResources().getColor(com.obtarel.common_library.R.color.white));
        isChecked = false;
        mCreating = false;
        ownUserId = getIntent().getStringExtra("ownUserId");
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        memberInfoList = (List<GroupMemberInfo>) getIntent().getSerializableExtra("data");
        // The back arrow and onBackPressed both return to the share screen for the source group
        // and close this one.
        setImgTitleLeftOnClick(view -> {
            CopyGroupPersonalInformationShareActivity.forward(this, groupInfo);
            finish();
        });
        initDataView();
        // Each tap flips isChecked and swaps the checkbox image to match.
        mBinding.ivCheckedState.setOnClickListener(v -> {
            if (isChecked) {
                isChecked = false;
                Picasso.get().load(R.drawable.icon_checkbox_noselectd).into(mBinding.ivCheckedState);
            } else {
                isChecked = true;
                Picasso.get().load(R.drawable.icon_checkbox_selected).into(mBinding.ivCheckedState);
            }
        });
        mBinding.btnCopy.setOnClickListener(v -> {
            createGroupChat();
        });
    }

    @Override
    public void onBackPressed() {
        CopyGroupPersonalInformationShareActivity.forward(this, groupInfo);
        finish();
    }

    @Override
    protected String setTitleText() {
        return "一键复制新群";
    }

    private void initDataView() {
        String ownUserName = "";
        String userName = "";
        // The member whose account equals ownUserId supplies the leading name; every other member
        // joins newMemberInfoList and is appended after a separator. A member's name card is used
        // unless it is empty, in which case the account is shown.
        for (GroupMemberInfo memberInfo : memberInfoList) {
            if (memberInfo.getAccount().equals(ownUserId)) {
                ownUserName = memberInfo.getNameCard().equals("") ? memberInfo.getAccount()
                        : memberInfo.getNameCard();
            } else {
                newMemberInfoList.add(memberInfo);
                userName += "、" + (memberInfo.getNameCard().equals("") ? memberInfo.getAccount()
                        : memberInfo.getNameCard());
            }
        }
        // When the given owner is not the logged-in user, every member goes into the new group
        if (!ownUserId.equals(AppConfig.getInstance().getUserInfoBean().getId() + "")) {
            newMemberInfoList.clear();
            newMemberInfoList.addAll(memberInfoList);
        }
        // Example: owner "A" plus members "B" and "C" gives "A、B、C\n3人"; if no member matches
        // ownUserId, the text begins with the separator.
        String name = ownUserName + userName + "\n" + memberInfoList.size() + "人";
        mBinding.tvNameTxt.setText(name);
        // The picture is loaded only for a non-empty URL, and a failed load falls back to the
        // default group image.
        if (groupInfo.getImgUrl() != null && !groupInfo.getImgUrl().equals("")) {
            Picasso.get().load(groupInfo.getImgUrl())
                    .error(R.drawable.img_group_qtx)
                    .into(mBinding.rivLog);
        }
    }

    private void createGroupChat() {
        showLoading();
        if (mCreating) return;
        // With mGroupType 1, an empty member list (0 < 2 and size 0) stops here with a prompt.
        if (mGroupType < 2 && memberInfoList.size() == 0) {
            ToastUtil.show("请选择群成员");
            return;
        }
        if (mGroupType > 0 && mJoinTypeIndex == -1) {
            ToastUtil.show("请选择加群方式");
            return;
        }
        if (mGroupType == 0) {
            mJoinTypeIndex = -1;
        }

        // The new group is named after the source plus a suffix, is always created as Public, and
        // gets newMemberInfoList and the source picture.
        GroupInfo createInfo = new GroupInfo();
        String name = groupInfo.getGroupName() + "复制";
        createInfo.setChatName(name);
        createInfo.setGroupName(name);
        createInfo.setMemberDetails(newMemberInfoList);
        createInfo.setGroupType("Public");
        createInfo.setJoinType(mJoinTypeIndex);
        createInfo.setImgUrl(groupInfo.getImgUrl());
        mCreating = true;
        // On success the string form of data is treated as the new group id and passed to transfer
        // together with ownUserId; the loading dialog stays up until transfer's path ends.
        GroupChatManagerKit.createGroupChat(createInfo, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.e("创建群组成功");
                transfer(ownUserId, data.toString());
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                dissLoading();
                // Clearing the flag lets the user press copy again after a failure.
                mCreating = false;
                LogUtil.e("创建群组失败:" + errCode + "=" + errMsg);
                ToastUtil.show("创建群组失败:" + errCode + "=" + errMsg);
            }
        });
    }


    // Hands ownership of the new group to the user if they are one of its members
    private void transfer(String userId, String grounpId) {
        // isState becomes true only if userId is among the new group's members. Example: when
        // ownUserId is the logged-in user, initDataView left them out of the list, so no transfer
        // is attempted.
        boolean isState = false;
        for (GroupMemberInfo memberInfo : newMemberInfoList) {
            if (userId.equals(memberInfo.getAccount())) {
                isState = true;
            }
        }
        // Without a transfer, the source group is dismissed only if the box was checked, and the
        // screen closes either way.
        if (!isState) {
            dissLoading();
            if (isChecked) {
                deleteGroup(new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.show("解散成功");
                        finish();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtil.show("解散失败" + errMsg);
                        finish();
                    }
                });
            }else {
              finish();
            }
            return;
        }
        // Dismissal of the source group happens only after a successful transfer; a failed
        // transfer closes the screen and leaves the source group in place.
        transferGroup(userId, grounpId, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                dissLoading();
                if (isChecked) {
                    deleteGroup(new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            ToastUtil.show("解散成功");
                            finish();
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            ToastUtil.show("解散失败" + errMsg);
                            finish();
                        }
                    });
                }else {
                    finish();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                dissLoading();
                ToastUtil.show("转让失败");
                finish();
            }
        });
    }

    /**
     * Dismisses the source group, not the new copy. On success the caller's callback runs first,
     * then the local conversation for that group is removed and the group chat manager is told of
     * the forced exit.
     */
    public void deleteGroup(final IUIKitCallBack callBack) {
        V2TIMManager.getInstance().dismissGroup(groupInfo.getId(), new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(TAG, code, desc);
                TUIKitLog.e(TAG, "deleteGroup failed, code: " + code + "|desc: " + desc);
            }

            @Override
            public void onSuccess() {
                callBack.onSuccess(null);
                ConversationManagerKit.getInstance().deleteConversation(groupInfo.getId(), true);
                GroupChatManagerKit.getInstance().onGroupForceExit();
            }
        });
    }

    /**
     * Wraps the SDK ownership transfer, which takes the group id first and the new owner second;
     * success reaches the callback with null data.
     */
    public void transferGroup(String newOwer, String groupId, final IUIKitCallBack callBack) {
        V2TIMManager.getGroupManager().transferGroupOwner(groupId, newOwer, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(TAG, code, desc);
                TUIKitLog.e(TAG, "deleteGroup failed, code: " + code + "|desc: " + desc);
            }

            @Override
            public void onSuccess() {
                callBack.onSuccess(null);
            }
        });
    }
}
