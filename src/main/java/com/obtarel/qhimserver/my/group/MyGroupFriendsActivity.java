/*
 * Shows the signed-in user's group counts and opens the group screens. initData asks the Tencent
 * IM group manager for every joined group, and the callback counts owned and administered groups
 * and writes those totals, with caps from AppConfig, into five TextViews.
 * MyGroupFriendsActivity_ViewBinding assigns those TextViews and routes clicks to onClickItem,
 * which opens either the group-creation screen or GroupListActivity with a flag of 0, 1 or 2 for
 * created, managed or joined groups.
 */
package com.obtarel.qhimserver.my.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.BaseActivity;
import com.common.bean.AppConfigInfoBean;
import com.common.constants.AppConfig;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.utils.TUIUtils;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuicontact.TUIContactService;
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.GroupListActivity;

import java.util.List;

public class MyGroupFriendsActivity extends BaseActivity {


    /**
     * Shows the number of groups the user owns over the group_num_top cap.
     */
    @BindView(R.id.tv_create_group_num)
    TextView tvCreateGroupNum;
    /**
     * Shows the number of joined groups over the add_group_num_top cap.
     */
    @BindView(R.id.tv_add_group_num)
    TextView tvAddGroupNum;
    @BindView(R.id.tv_my_create_group_num)
    TextView tvMyCreateGroupNum;
    @BindView(R.id.tv_my_manage_group_num)
    TextView tvMyManageGroupNum;
    @BindView(R.id.tv_my_join_group_num)
    TextView tvMyJoinGroupNum;

    @Override
    public String setTitleText() {
        return "我的群组";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_group_friends;
    }

    @Override
    public void initView() {
        // Switches the status bar text and icons to a dark colour for this screen.
        MyStatusBarUtil.setStatusFontDark(mActivity);

    }

    @Override
    public void initData() {
        super.initData();
        // The load is asynchronous, so the count views keep their layout text until the SDK
        // callback arrives.
        loadGroupListData();
    }

    /**
     * Three of the count rows double as entry points, so one handler serves all four ids.
     */
    @OnClick({R.id.tv_create_group, R.id.tv_my_create_group_num, R.id.tv_my_manage_group_num, R.id.tv_my_join_group_num})
    public void onClickItem(View view) {
        switch (view.getId()){
            case R.id.tv_create_group: //创建群聊
                Bundle mBundle = new Bundle();
                // The "type" value of 1 is read by StartGroupChatActivity, which is started by
                // name through TUIUtils.
                mBundle.putInt("type", 1);
                TUIUtils.startActivity("StartGroupChatActivity", mBundle);
                break;
            case R.id.tv_my_create_group_num://我创建的群组
                Intent create = new Intent(TUIContactService.getAppContext(), GroupListActivity.class);
                // The flag tells GroupListActivity which list to show: 0 created, 1 managed, 2
                // joined.
                create.putExtra("flag",0);
                startActivity(create);
                break;
            case R.id.tv_my_manage_group_num://我管理的群组
                Intent mange = new Intent(TUIContactService.getAppContext(), GroupListActivity.class);
                mange.putExtra("flag",1);
                startActivity(mange);
                break;
            case R.id.tv_my_join_group_num://我加入的群组
                Intent join = new Intent(TUIContactService.getAppContext(), GroupListActivity.class);
                join.putExtra("flag",2);
                startActivity(join);
                break;
        }
    }

    /**
     * 群数量
     */
    private void loadGroupListData(){
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(final List<V2TIMGroupInfo> groupList) {
                LogUtils.i("getGroupList success: " + groupList.size());
                // An empty list is only logged; the code below still runs and sets every count to
                // 0.
                if (groupList.size() == 0) {
                    LogUtils.i("getGroupList success but no data");
                }
                int createGroupNum = 0, manageGroupNum = 0;
                // The caps come from the app config on each load; for example, 3 joined groups
                // with an add cap of 10 show "3/10".
                final AppConfigInfoBean configInfoBean = AppConfig.getInstance().getConfig();
                tvAddGroupNum.setText(groupList.size() + "/" + configInfoBean.getAdd_group_num_top());

                for (V2TIMGroupInfo item : groupList) {//我创建    我管理
                    // An owned group counts as both created and managed, and an admin group counts
                    // as managed only; an owner-role group whose owner is not AppConfig.userId
                    // counts as neither. For example, one own group, one admin group and one plain
                    // member group give created 1, managed 2, joined 3.
                    if (item.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER && item.getOwner().equals(AppConfig.userId)) {
                        createGroupNum += 1;
                        manageGroupNum += 1;
                    } else if (item.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN){
                        manageGroupNum +=1;
                    }
                }
                tvCreateGroupNum.setText(createGroupNum + "/" + configInfoBean.getGroup_num_top());
                tvMyCreateGroupNum.setText("我创建的群组（" + createGroupNum + "）");
                tvMyManageGroupNum.setText("我管理的群组（" + manageGroupNum + "）");

                // The joined total is the whole list, so it includes created and managed groups.
                tvMyJoinGroupNum.setText("我加入的群组（" + groupList.size() + "）");


            }

            @Override
            public void onError(int code, String desc) {
                // On failure the counts stay as they were, and the raw SDK code and description
                // are logged and shown in a toast.
                LogUtils.e("getGroupList err code = " + code + ", desc = " + desc);
                ToastUtils.showShort("Error code = " + code + ", desc = " + desc);
            }
        });


    }
}
