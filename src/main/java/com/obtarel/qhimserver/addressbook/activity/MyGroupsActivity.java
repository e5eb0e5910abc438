/*
 * Lists the signed-in user's created, managed or joined groups, chosen by a flag passed through
 * forward. main reads the flag and title from the intent, shows the empty view, sets up the
 * adapter and refresh layout, and starts the first fetch. Each fetch gets all joined groups from
 * the IM SDK in one call. It splits them with the same owner/admin test as the summary screen and
 * shows one subset. Tapping a row opens the group chat.
 */
package com.obtarel.qhimserver.addressbook.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.interfaces.OnItemClickListener;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.AppApplication;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.addressbook.adapter.MyGroupsAdapter;
import com.obtarel.qhimserver.addressbook.model.MainAddressBookViewModel;
import com.obtarel.qhimserver.chat.ChatActivity;
import com.obtarel.qhimserver.databinding.ActivityMyGroupsBinding;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.List;

public class MyGroupsActivity extends BaseTitleActivity<MainAddressBookViewModel, ActivityMyGroupsBinding> {

    private List<V2TIMGroupInfo> list = new ArrayList<>();
    private UserInfoBean userInfoBean;
    private View emptyView;
    /**
     * 0 shows created groups, 1 shows managed groups, and any other value shows all joined groups.
     * It is read from the intent extras in main and defaults to 0.
     */
    private int flag = 0;
    private MyGroupsAdapter myGroupsAdapter;
    /**
     * forward writes the title here and also into the extras. main then overwrites this field with
     * the title from the extras, and setTitleText reads this field.
     */
    public static String titleName;

    public static void forward(Context mContext, String title, int flag) {
        titleName = title;
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        bundle.putString("title", title);
        ForwardUtil.startActivity(mContext, MyGroupsActivity.class, bundle);
    }

    @Override
    protected String setTitleText() {
        return "" + titleName;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        setTitleBarBg(getResources().getColor(R.color.white));
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        flag = getIntent().getIntExtra("flag", 0);
        titleName = getIntent().getStringExtra("title");
        LogUtil.e("我的群组类型" + flag + "    " + titleName);
        // The empty view starts visible and the list hidden. resetView swaps them only after a
        // successful fetch.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_refresh_recycler_empty, null);
        mBinding.refreshEmpty.addView(emptyView);
        mBinding.myGroupRecyclerViews.setVisibility(View.GONE);
        mBinding.refreshEmpty.setVisibility(View.VISIBLE);
        myGroupsAdapter = new MyGroupsAdapter();
        mBinding.myGroupRecyclerViews.setLayoutManager(new LinearLayoutManager(MyGroupsActivity.this));
        mBinding.myGroupRecyclerViews.setAdapter(myGroupsAdapter);
        initRefreshView();
        myGroupsAdapter.setOnItemClickListener(new OnItemClickListener<V2TIMGroupInfo>() {
            @Override
            public void onClickItem(V2TIMGroupInfo bean, int position) {
                // The group ID and name are packed into a ChatInfo of group type, which
                // ChatActivity receives as the "chatInfo" extra.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                chatInfo.setId(bean.getGroupID());
                chatInfo.setChatName(bean.getGroupName());
                Intent intent = new Intent(AppApplication.instance(), ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }


    private void initRefreshView() {
        // Page and limit are set on the view model, but the SDK call below does not take them. The
        // whole joined list always arrives at once.
        mViewModel.mLimit.setValue(50);
        // Both gestures start disabled. loadGroupListData turns pull-to-refresh on, so it becomes
        // usable only after the first fetch begins.
        mBinding.refreshSmart.setEnableRefresh(false);
        mBinding.refreshSmart.setEnableLoadMore(false);
        mBinding.refreshSmart.setOnRefreshListener(refreshLayout -> loadGroupListData());
        mBinding.refreshSmart.setOnLoadMoreListener(refreshLayout -> loadGroupListData());
        loadGroupListData();
    }

    private void loadGroupListData() {
        // Each fetch, whether the first one or a pull-to-refresh, starts again from page 1 and
        // reloads the full list.
        mViewModel.mPage.setValue(1);
        mBinding.refreshSmart.setEnableRefresh(true);
        showLoading();
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onError(int code, String desc) {
                // The loading dialog and refresh spinner are closed on both paths, so a failed
                // fetch does not leave either one showing.
                dissLoading();
                mBinding.refreshSmart.finishRefresh();
                TUIKitLog.e(TAG, "getGroupList err code = " + code + ", desc = " + desc);
                ToastUtil.show("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfos) {
                dissLoading();
                TUIKitLog.i(TAG, "getGroupList success: " + v2TIMGroupInfos.size());
                mBinding.refreshSmart.finishRefresh();
                if (v2TIMGroupInfos.size() == 0) {
                    TUIKitLog.i(TAG, "getGroupList success but no data");
                }
                List<V2TIMGroupInfo> proudList = new ArrayList<>();
                List<V2TIMGroupInfo> managerList = new ArrayList<>();

                for (V2TIMGroupInfo bean : v2TIMGroupInfos) {
                    // A group is created and managed when the role is owner and the owner ID
                    // matches the user's id string. An admin role adds it to managed only. Any
                    // other group appears only under the "all joined" flag.
                    if (bean.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER && bean.getOwner().equals("" + userInfoBean.getId())) {
                        proudList.add(bean);
                        managerList.add(bean);
                    } else {
                        if (bean.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
                            managerList.add(bean);
                        }
                    }
                }
                myGroupsAdapter.remove();
                // Example: flag 1 with one owned group and one admin group shows two rows. Flag 0
                // shows one row.
                if (flag == 0) { //我创建的
                    myGroupsAdapter.setList(proudList);
                    resetView(proudList);
                } else if (flag == 1) { //我管理的
                    myGroupsAdapter.setList(managerList);
                    resetView(managerList);

                } else {
                    myGroupsAdapter.setList(v2TIMGroupInfos);
                    resetView(v2TIMGroupInfos);

                }
                // Load-more stays off because the SDK returns the whole list in one call.
                mBinding.refreshSmart.setEnableLoadMore(false);
            }
        });
    }

    /**
     * Shows the list when it has entries, otherwise the empty view.
     */
    private void resetView(List<V2TIMGroupInfo> infos) {
        // Takes the list just given to the adapter. An empty list shows the empty view instead of
        // the RecyclerView.
        if (infos.size() > 0) {
            mBinding.myGroupRecyclerViews.setVisibility(View.VISIBLE);
            mBinding.refreshEmpty.setVisibility(View.GONE);
        } else {
            mBinding.myGroupRecyclerViews.setVisibility(View.GONE);
            mBinding.refreshEmpty.setVisibility(View.VISIBLE);
        }


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_groups;
    }
}
