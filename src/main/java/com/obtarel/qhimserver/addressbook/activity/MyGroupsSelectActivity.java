/*
 * Searches the user's joined groups by name, locally. On start it fetches all joined groups from
 * the IM SDK once and caches them. The search key action filters that cache by group-name
 * substring into a second list and gives it to the adapter. Typing and the clear icon only toggle
 * which view and icons are visible. Refresh gestures re-run the filter on the cache rather than
 * fetching again. Tapping a result opens the group chat.
 */
package com.obtarel.qhimserver.addressbook.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.activity.BaseMVVMActivity;
import com.obtarel.base_library.interfaces.OnItemClickListener;
import com.obtarel.base_library.util.SoftInputUtil;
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
import com.obtarel.qhimserver.databinding.ActivityMyGroupsSelectBinding;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.List;

public class MyGroupsSelectActivity extends BaseMVVMActivity<MainAddressBookViewModel, ActivityMyGroupsSelectBinding> {

    /**
     * Cache of joined groups, replaced as a whole in the fetch's onSuccess. It starts empty, so a
     * search made before the fetch returns finds nothing.
     */
    private List<V2TIMGroupInfo> list = new ArrayList<>();
    private UserInfoBean userInfoBean;
    private View emptyView;
    private int flag = 0;
    private MyGroupsAdapter myGroupsAdapter;
    /**
     * Holds the last query submitted with the search key.
     */
    private String selectContent = "";
    /**
     * Reused list of matches. sendHttpRequest clears and refills it on every search and then hands
     * it to the adapter.
     */
    private List<V2TIMGroupInfo> list2 = new ArrayList<>();

    public static void forward(Context mContext) {
        ForwardUtil.startActivity(mContext, MyGroupsSelectActivity.class);
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        // 设置标题背景色
        mBinding.mainSearchLiveToolBar.setBackgroundColor(getResources().getColor(R.color.white));
        // 点击消息搜索取消按钮
        mBinding.searchCancle.setOnClickListener(view -> onBackPressed());

        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        myGroupsAdapter = new MyGroupsAdapter();
        mBinding.myGroupRecyclerViews.setLayoutManager(new LinearLayoutManager(MyGroupsSelectActivity.this));
        mBinding.myGroupRecyclerViews.setAdapter(myGroupsAdapter);
        initSearchEditTextView();
        // The empty view is shown until a search finds something. loadGroupListData also forces it
        // visible.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_refresh_recycler_empty, null);
        mBinding.refreshEmpty.addView(emptyView);
        initRefreshView();
        myGroupsAdapter.setOnItemClickListener(new OnItemClickListener<V2TIMGroupInfo>() {
            @Override
            public void onClickItem(V2TIMGroupInfo bean, int position) {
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


    private void initSearchEditTextView() {
        // 获取到搜索词，开始搜索
        mBinding.homeSearch.setOnEditorActionListener((v, actionId, event) -> {
            // 判断动作
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 搜索，自己处理事件
                SoftInputUtil.getInstance().hideSoftInput(mActivity);
                // An empty query shows the empty view without filtering. Any other text runs the
                // local filter.
                selectContent = mViewModel.searchContent.get();
                if (mViewModel.searchContent.get().isEmpty()) {
                    mBinding.myGroupRecyclerViews.setVisibility(View.GONE);
                    mBinding.refreshEmpty.setVisibility(View.VISIBLE);
                } else {
                    sendHttpRequest();
                }
                return true;
            }
            return false;
        });

        mBinding.homeSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the latest text for afterTextChanged, which decides on its length.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the list and the clear icon, but the rows still hold the
                // last search results until the search key is pressed again.
                if (temp.length() > 0) {
                    mBinding.myGroupRecyclerViews.setVisibility(View.VISIBLE);
                    mBinding.refreshEmpty.setVisibility(View.GONE);

                    mBinding.ivSeachDel.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivSeachDel.setVisibility(View.GONE);
                    mBinding.myGroupRecyclerViews.setVisibility(View.GONE);
                    mBinding.refreshEmpty.setVisibility(View.VISIBLE);
                }
            }
        });

        mBinding.ivSeachDel.setOnClickListener(view -> {
            // Clearing the text also fires the text watcher, which hides the list. The two lines
            // below set the same state directly.
            mBinding.homeSearch.setText("");
            mBinding.myGroupRecyclerViews.setVisibility(View.GONE);
            mBinding.refreshEmpty.setVisibility(View.VISIBLE);
        });
    }


    /**
     * 按搜索词过滤已加入的群组
     */
    private void sendHttpRequest() {
        // Named like a request, but no network call is made here. It filters the cached list by
        // the text currently in the view model.
        mViewModel.mPage.setValue(1);
        mBinding.refreshSmart.setEnableRefresh(true);
        String key = mViewModel.searchContent.get();
        list2.clear();
        for (V2TIMGroupInfo bean : list) {
            // Case-sensitive substring match. For example, the key "dev" matches "devops" but not
            // "Dev Team". An empty key matches every group, which can happen when the filter is
            // run by a refresh gesture.
            if (bean.getGroupName().contains(key)) {
                list2.add(bean);
            }
        }

        // Stops the refresh spinner when a pull-to-refresh started this run. Otherwise it has no
        // visible effect.
        mBinding.refreshSmart.finishRefresh();
        if (list2.size() == 0) {
            mBinding.myGroupRecyclerViews.setVisibility(View.GONE);
            mBinding.refreshEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.myGroupRecyclerViews.setVisibility(View.VISIBLE);
            mBinding.refreshEmpty.setVisibility(View.GONE);
        }
        myGroupsAdapter.remove();
        myGroupsAdapter.setList(list2);
        mBinding.refreshSmart.setEnableLoadMore(false);

    }

    private void initRefreshView() {
        mViewModel.mLimit.setValue(50);
        mBinding.refreshSmart.setEnableRefresh(false);
        mBinding.refreshSmart.setEnableLoadMore(false);
        // Both gestures only re-filter the cache, so groups joined after the screen opened do not
        // appear until it is opened again.
        mBinding.refreshSmart.setOnRefreshListener(refreshLayout -> sendHttpRequest());
        mBinding.refreshSmart.setOnLoadMoreListener(refreshLayout -> sendHttpRequest());
        // Starts the one-time fetch that fills the cache.
        loadGroupListData();
    }

    private void loadGroupListData() {
        // Nothing is listed until the user searches, whatever the fetch returns.
        mBinding.myGroupRecyclerViews.setVisibility(View.GONE);
        mBinding.refreshEmpty.setVisibility(View.VISIBLE);
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onError(int code, String desc) {
                // On error the cache stays empty, so every later search shows the empty view.
                TUIKitLog.e(TAG, "getGroupList err code = " + code + ", desc = " + desc);
                ToastUtil.show("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfos) {
                TUIKitLog.i(TAG, "getGroupList success: " + v2TIMGroupInfos.size());
                // Stores the full SDK list unfiltered. Filtering happens only in sendHttpRequest.
                list = v2TIMGroupInfos;
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_groups_select;
    }

    /**
     * Set only by onTextChanged and read by afterTextChanged. It stays null until the text first
     * changes.
     */
    private CharSequence temp;

}
