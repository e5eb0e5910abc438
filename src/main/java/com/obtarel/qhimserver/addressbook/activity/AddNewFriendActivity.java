/*
 * Shows the incoming friend requests held by the IM SDK and switches between the request list and
 * an empty placeholder. main configures the status bar, title bar and search entry, attaches the
 * placeholder and adapter, then calls initPendency once. initPendency asks the friendship manager
 * for all friend applications, keeps only incoming ones, hands them to the adapter and picks which
 * view is visible. The adapter's click listener calls initPendency again, so the list is refetched
 * from the SDK after each row action rather than edited locally.
 */
package com.obtarel.qhimserver.addressbook.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.addressbook.adapter.NewFriendsAdapter;
import com.obtarel.qhimserver.addressbook.model.MainAddressBookViewModel;
import com.obtarel.qhimserver.databinding.ActivityAddNewFriendBinding;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 添加新朋友界面
 */
public class AddNewFriendActivity extends BaseTitleActivity<MainAddressBookViewModel, ActivityAddNewFriendBinding> {

    private NewFriendsAdapter friendsAdapter;
    private View emptyView;
    /**
     * Reused for every fetch: onSuccess clears and refills this same instance before passing it to
     * the adapter.
     */
    private List<V2TIMFriendApplication> list = new ArrayList<>();


    public static void forward(Context context) {
        ForwardUtil.startActivity(context, AddNewFriendActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_new_friend;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected String setTitleText() {
        return "新的朋友";
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        setTitleBarBg(getResources().getColor(R.color.white));
        //搜索框
        mBinding.llSearchView.setOnClickListener(v -> AddNewFriendSearchDataActivity.forward(mContext));

        //缺省页
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_refresh_recycler_empty, null);
        mBinding.refreshEmpty.addView(emptyView);

        // The list starts hidden and the placeholder shown; if the first fetch fails, onError only
        // logs and toasts, so this state remains.
        mBinding.newFriendRecyclerViews.setVisibility(View.GONE);
        mBinding.refreshEmpty.setVisibility(View.VISIBLE);


        friendsAdapter = new NewFriendsAdapter();
        mBinding.newFriendRecyclerViews.setLayoutManager(new LinearLayoutManager(this));
        mBinding.newFriendRecyclerViews.setAdapter(friendsAdapter);

        initPendency();


        // Any click reported by the adapter reloads the whole application list.
        friendsAdapter.setOnClickListener(v->{
            initPendency();

        });

    }


    /**
     * Runs asynchronously. The UI changes happen in the callback, and the method itself returns
     * before the list is updated.
     */
    private void initPendency() {
        V2TIMManager.getFriendshipManager().getFriendApplicationList(new V2TIMValueCallback<V2TIMFriendApplicationResult>() {
            @Override
            public void onError(int errorCode, String errorInfo) {
                LogUtil.e(TAG, "getPendencyList err code = " + errorCode + ", desc = " + errorInfo);
                ToastUtil.toastShortMessage("Error code = " + errorCode + ", desc = " + errorInfo);
            }

            @Override
            public void onSuccess(V2TIMFriendApplicationResult result) {
                LogUtil.i(TAG, "getFriendApplicationList success");


                // Clearing first keeps a refetch from doubling entries: with two incoming
                // requests, a second fetch without the clear would leave four.
                list.clear();//清空后重新更新
                for (V2TIMFriendApplication friendApplication : result.getFriendApplicationList()) {
                    // Only requests sent to the current user are kept; applications of any other
                    // type are dropped.
                    if (friendApplication.getType() == V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN) {
                        list.add(friendApplication);
                    }
                }
                friendsAdapter.setList(list);
                // An empty filtered result shows the placeholder, even when the SDK returned only
                // applications of other types.
                if (list.size() > 0) {
                    mBinding.newFriendRecyclerViews.setVisibility(View.VISIBLE);
                    mBinding.refreshEmpty.setVisibility(View.GONE);
                } else {
                    mBinding.newFriendRecyclerViews.setVisibility(View.GONE);
                    mBinding.refreshEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
