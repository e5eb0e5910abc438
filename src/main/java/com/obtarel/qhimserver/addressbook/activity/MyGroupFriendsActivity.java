/*
 * Shows a summary of the signed-in user's groups: one joined-group fetch from the IM SDK fills a
 * used/limit counter for joined groups, another for created groups, and labelled counts for
 * created, managed and joined groups. The limits come from the app config. Each summary row is
 * bound to MyGroupFriendClickProxy, which opens MyGroupsActivity with a flag choosing which subset
 * to list. The title-bar search icon opens MyGroupsSelectActivity. The counts are filled only when
 * the SDK callback succeeds.
 */
package com.obtarel.qhimserver.addressbook.activity;

import android.content.Context;
import android.view.View;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.AppConfigInfoBean;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.addressbook.model.MainAddressBookViewModel;
import com.obtarel.qhimserver.databinding.ActivityMyGroupFriendsBinding;
import com.obtarel.qhimserver.social.activity.SendGroupChartActivity;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.List;

public class MyGroupFriendsActivity extends BaseTitleActivity<MainAddressBookViewModel, ActivityMyGroupFriendsBinding> {

    /**
     * The signed-in user, read in main. Its id, turned into a string, is compared with each
     * group's owner ID to decide which groups count as created.
     */
    private UserInfoBean userInfoBean;

    public static void forward(Context mContext) {
        ForwardUtil.startActivity(mContext, MyGroupFriendsActivity.class);
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
        // The layout calls into this proxy for its row clicks, so it must be bound before any row
        // can react.
        mBinding.setVariable(BR.myGroupClick, new MyGroupFriendClickProxy());
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        setTitleBarBg(getResources().getColor(R.color.white));
        // Read before initView starts the fetch, because the success callback compares this user's
        // id with group owners.
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        setRightImg(R.drawable.icon_blue_search, new TitleRightImgOnClick() {
            @Override
            public void onClick(View view) {
                MyGroupsSelectActivity.forward(mContext);
            }
        });
        initView();

    }


    /**
     * Handlers reached from the data-binding layout. Each list entry passes MyGroupsActivity a
     * title and a flag: 0 for created groups, 1 for managed groups and 2 for joined groups.
     */
    public class MyGroupFriendClickProxy {
        // 加载发起群聊
        public void sendCreateGroupChartClick() {
            SendGroupChartActivity.forward(mContext);
        }

        // 我创建的群组
        public void myCreateGroupClick() {
            MyGroupsActivity.forward(mContext, "我创建的群组", 0);
        }

        // 我管理的群组
        public void myManagerGroupClick() {
            MyGroupsActivity.forward(mContext, "我管理的群组", 1);
        }

        // 我加入的群组
        public void myAddGroupClick() {
            MyGroupsActivity.forward(mContext, "我加入的群组", 2);
        }

    }

    private void initView() {
        loadGroupListData();
    }


    private void loadGroupListData() {
        // A single SDK call returns every joined group. The counts are set only in onSuccess. On
        // error, a toast shows the code and description, and the labels keep their layout values.
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "getGroupList err code = " + code + ", desc = " + desc);
                ToastUtil.show("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMGroupInfo> list) {
                TUIKitLog.i(TAG, "getGroupList success: " + list.size());
                if (list.size() == 0) {
                    TUIKitLog.i(TAG, "getGroupList success but no data");
                }
                int proudNum = 0;
                int managerNum = 0;
                AppConfigInfoBean config = AppConfig.getInstance().getConfig();
                // Joined count over the configured joining cap. For example, 7 joined groups and a
                // cap of 500 show "7/500".
                mBinding.tvAddGroupNum.setText(list.size() + "/" + config.getAdd_group_num_top());
                for (V2TIMGroupInfo bean : list) {
                    // A group counts as created only when the user's role is owner and the owner
                    // ID equals the user's id as text. Such a group is also counted as managed. An
                    // admin role counts toward managed only. Example: one owned group, one admin
                    // group and one plain membership give created 1, managed 2 and joined 3.
                    if (bean.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER && bean.getOwner().equals("" + userInfoBean.getId())) {
                        proudNum = proudNum + 1;
                        managerNum = managerNum + 1;
                    } else {
                        if (bean.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
                            managerNum = managerNum + 1;
                        }
                    }
                }
                // Created count over the configured cap on group creation, using the same owner
                // test as above.
                mBinding.tvCreateGroupNum.setText(proudNum + "/" + config.getGroup_num_top());
                mBinding.tvMyCreateGroupNum.setText("我创建的群组（" + proudNum + "）");
                mBinding.tvMyManageGroupNum.setText("我管理的群组（" + managerNum + "）");
                mBinding.tvMyJoinGroupNum.setText("我加入的群组（" + list.size() + "）");

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_group_friends;
    }

    @Override
    protected String setTitleText() {
        return "我的群组";
    }
}
