/*
 * Lists nearby people from the view model and lets the user send each of them a Tencent IM friend
 * request. sendHttpRequest pulls one page, up to 100 rows, through LiveData and switches between
 * the list and an empty view. Tapping add on a row stores that user's id in friendId, then
 * getTIMUserInfo reads the target's friend-add policy. That policy decides whether to open the
 * reason dialog, call addFriend at once, or refuse. addFriend reads friendId, which is set by the
 * most recent tap, and later dialog confirms depend on it. Successful or pending requests are
 * recorded in AppConfig's add-friend-source list by setAddFriendBean.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.common_library.bean.AddFriendSourceBean;
import com.obtarel.common_library.bean.LocationPersonListBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityMyBanksBinding;
import com.obtarel.qhimserver.my.adapter.MyLocationPersonListAdapter;
import com.obtarel.qhimserver.my.bean.MyLocationPersonBean;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.view.dialog.AddBuddyDialog;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyLocationPersonActivity extends BaseTitleActivity<MainMyViewModel, ActivityMyBanksBinding> {


    public static void forward(Context mContext) {
        ForwardUtil.startActivity(mContext, MyLocationPersonActivity.class);
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }


    /**
     * Holds the rows of the current page. Its click handler starts the add-friend flow.
     */
    private MyLocationPersonListAdapter adapter;
    private View emptyView;

    //添加好友
    private String friendId;
    /**
     * The row most recently tapped for adding, stored along with friendId.
     */
    private LocationPersonListBean mm;
    private AddBuddyDialog addBuddyDialog;
    private String addSource = "通过附近的人添加";

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        // The empty-state view is added to the refreshEmpty container once here. Later, visibility
        // is switched between that container and rvView.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_refresh_recycler_empty, null);
        mBinding.refreshEmpty.addView(emptyView);

        // The empty view shows until a response returns a non-empty page.
        mBinding.rvView.setVisibility(View.GONE);
        mBinding.refreshEmpty.setVisibility(View.VISIBLE);

        adapter = new MyLocationPersonListAdapter();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvView.setAdapter(adapter);

        initRefreshView();

        adapter.setHandler(new MyLocationPersonListAdapter.BlackClickInterface() {
            @Override
            public void addFriendClick(LocationPersonListBean bean, int position) {
                mm = bean;
                // friendId is kept in a field because addFriend runs later, either right after the
                // profile lookup or when the dialog is confirmed.
                friendId = bean.getUser_id() + "";
                showLoading();
                getTIMUserInfo(friendId);
            }
        });


        // The dialog's confirm passes the typed reason to addFriend, which uses whatever friendId
        // the last tap set.
        addBuddyDialog = new AddBuddyDialog(getSupportFragmentManager());
        addBuddyDialog.setOnDialogListener(new AddBuddyDialog.OnDialogListener() {

            @Override
            public void clickConfirm(String reason) {
                addFriend(reason);
            }

            @Override
            public void clickCancle() {
                LogUtil.e("取消添加好友");
            }
        });
    }


    /**
     * Fetches the tapped user's profile only to read their friend-add policy. The loading
     * indicator shown by the tap is dismissed in both callbacks.
     */
    private void getTIMUserInfo(String userID) {
        List<String> users = new ArrayList<>();
        users.add(userID);

        V2TIMManager.getInstance().getUsersInfo(users, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                dissLoading();
                LogUtil.e(TAG, "initSelfProfile err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                dissLoading();
                if (v2TIMUserFullInfos == null || v2TIMUserFullInfos.size() == 0) {
                    LogUtil.e(TAG, "getUsersInfo success but is empty");
                    return;
                }
                V2TIMUserFullInfo v2TIMUserFullInfo = v2TIMUserFullInfos.get(0);
                LogUtil.i(TAG, "initSelfProfile success, v2TIMUserFullInfo = " + v2TIMUserFullInfo.toString());

                // Confirm-needed opens the reason dialog, allow-any sends the request at once with
                // fixed wording, and deny-any only shows a toast. Any other value does nothing.
                int allowType = v2TIMUserFullInfo.getAllowType();
                //需要验证
                if (allowType == V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM) {
                    addBuddyDialog.show();
                }

                //允许所有人
                else if (allowType == V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY) {
                    addFriend("来自于Android" + "附近的人");
                }

                //不允许任何人添加
                else if (allowType == V2TIMUserFullInfo.V2TIM_FRIEND_DENY_ANY) {
                    com.obtarel.base_library.util.ToastUtil.show("拒绝任何人添加好友");
                }

            }
        });
    }

    /**
     * limit is both the page size sent to the server and the threshold for deciding whether
     * another page may exist.
     */
    private int page = 1;
    private int limit = 100;


    /**
     * Refresh and load-more start disabled, so the first request runs without gestures.
     * sendHttpRequest then turns refresh on.
     */
    private void initRefreshView() {
        mViewModel.mLimit.setValue(limit);
        mBinding.refreshSmart.setEnableRefresh(false);
        mBinding.refreshSmart.setEnableLoadMore(false);
        // A refresh goes back to page 1 and clears the adapter before reloading.
        mBinding.refreshSmart.setOnRefreshListener(refreshLayout -> {
            page = 1;
            adapter.remove();
            sendHttpRequest();
        });

        // Load-more only bumps the page number. The request reads it from mPage.
        mBinding.refreshSmart.setOnLoadMoreListener(refreshLayout -> {
            page++;
            sendHttpRequest();
        });
        sendHttpRequest();
    }

    private List<LocationPersonListBean> list = new ArrayList<>();

    /**
     * Every call pushes the current page into the view model and observes getLocationPersonList
     * again with this activity as lifecycle owner.
     */
    private void sendHttpRequest() {
        mViewModel.mPage.setValue(page);
        mBinding.refreshSmart.setEnableRefresh(true);
        showLoading();
        mViewModel.getLocationPersonList().observe(MyLocationPersonActivity.this, response -> {
            dissLoading();
            // Only code 1 with a non-null response counts as success. Anything else shows the
            // empty view and a failure toast.
            if (response != null && response.code == 1) {
                List<LocationPersonListBean> data = response.data;
                // A null or empty first page shows the empty view. Any null or empty page marks that
                // there is no more data.
                if (data==null || data.size()<=0){
                    if (page == 1) {
                        mBinding.rvView.setVisibility(View.GONE);
                        mBinding.refreshEmpty.setVisibility(View.VISIBLE);
                    }
                    mBinding.refreshSmart.finishRefresh();
                    mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                }else {
                    mBinding.rvView.setVisibility(View.VISIBLE);
                    mBinding.refreshEmpty.setVisibility(View.GONE);
                    // Each non-empty page replaces what is shown, rather than being appended to
                    // it.
                    list.clear();
                    list.addAll(data);
                    adapter.setList(list);
                    mBinding.refreshSmart.finishRefresh();
                    // With limit 100, 37 rows turns load-more off, and exactly 100 rows turns it
                    // on for another page. A page larger than limit matches neither branch.
                    if (data.size() < limit && data.size() > 0) {
                        mBinding.refreshSmart.setEnableLoadMore(false);
                    } else if (data.size() == limit) {
                        mBinding.refreshSmart.finishLoadMore();
                        mBinding.refreshSmart.setEnableLoadMore(true);
                    }
                }
            } else {
                mBinding.rvView.setVisibility(View.GONE);
                mBinding.refreshEmpty.setVisibility(View.VISIBLE);
                com.obtarel.base_library.util.ToastUtil.show("查询数据失败");
                mBinding.refreshSmart.finishRefresh();
                mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
            }
        });
    }


    /**
     * Uses the friendId field, not a parameter, so it always targets the last row tapped.
     */
    public void addFriend(String reason) {
        if (TextUtils.isEmpty(friendId + "")) {
            com.obtarel.base_library.util.ToastUtil.show("用户id不能为空");
            return;
        }
        V2TIMFriendAddApplication application = new V2TIMFriendAddApplication(friendId + "");
        application.setAddWording(reason);
        // The source tag is sent as the fixed string "near". The local record below uses its own
        // wording.
        application.setAddSource("near");
        V2TIMManager.getFriendshipManager().addFriend(application,
                new V2TIMValueCallback<V2TIMFriendOperationResult>() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtil.e(TAG, "addFriend err code = " + code + ", desc = " + desc);
                        com.obtarel.base_library.util.ToastUtil.show("Error code = " + code + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess(V2TIMFriendOperationResult result) {
                        LogUtil.e(TAG, "addFriend success");

                        // The record pairs the target's user id with how they were added. It is
                        // only saved for result code 0 and 30539.
                        AddFriendSourceBean addFriendSourceBean = new AddFriendSourceBean();
                        addFriendSourceBean.setUserId(friendId + "");
                        addFriendSourceBean.setData("通过附近的人添加");

                        switch (result.getResultCode()) {
                            case 0:// 添加成功
                                com.obtarel.base_library.util.ToastUtil.show(getString(R.string.success));
                                setAddFriendBean(addFriendSourceBean);
                                break;
                            // The already-friends message shows only when the result info matches.
                            // Otherwise there is no break, and control continues into the 30010
                            // friend-limit message.
                            case 30001:
                                if (TextUtils.equals(result.getResultInfo(), "Err_SNS_FriendAdd_Friend_Exist")) {
                                    com.obtarel.base_library.util.ToastUtil.show(getString(R.string.have_be_friend));
                                    break;
                                }
                            case 30010:
                                com.obtarel.base_library.util.ToastUtil.show(getString(R.string.friend_limit));
                                break;
                            case 30014:
                                com.obtarel.base_library.util.ToastUtil.show(getString(R.string.other_friend_limit));
                                break;
                            case 30525:
                                com.obtarel.base_library.util.ToastUtil.show(getString(R.string.set_in_blacklist));
                                break;
                            // A request waiting for the other side's approval is recorded like a
                            // direct success.
                            case 30539:
                                com.obtarel.base_library.util.ToastUtil.show(getString(R.string.wait_agree_friend));
                                setAddFriendBean(addFriendSourceBean);
                                break;
                            case 30515:
                                com.obtarel.base_library.util.ToastUtil.show(getString(R.string.in_blacklist));
                                break;
                            case 30516:
                                com.obtarel.base_library.util.ToastUtil.show(getString(R.string.forbid_add_friend));
                                break;
                            default:
                                com.obtarel.base_library.util.ToastUtil.show(result.getResultCode() + " " + result.getResultInfo());
                                break;
                        }
                    }
                });
    }

    /**
     * Keeps at most one entry per user id in AppConfig's list. A null or empty list is replaced by
     * a new list holding just this entry.
     */
    private void setAddFriendBean(AddFriendSourceBean addFriendSourceBean) {
        List<AddFriendSourceBean> addFriendSourceListBean = AppConfig.getInstance().getAddFriendSourceListBean();
        if (addFriendSourceListBean == null || addFriendSourceListBean.equals("") || addFriendSourceListBean.size() == 0) {
            addFriendSourceListBean = new ArrayList<>();
            addFriendSourceListBean.add(addFriendSourceBean);
            AppConfig.getInstance().setAddFriendSourceListBean(addFriendSourceListBean);
        } else {
            boolean isExit = false;
            int index = 0;
            // The loop keeps the index of the last matching id. For a list [A, B] and a new entry
            // for B, index ends at 1.
            for (int i = 0; i < addFriendSourceListBean.size(); i++) {
                if (addFriendSourceListBean.get(i).getUserId().equals(addFriendSourceBean.getUserId())) {
                    isExit = true;
                    index = i;
                }
            }
            // The matched entry is replaced at the same index, keeping list order. An unmatched id
            // is appended, and the list is stored back either way.
            if (isExit) {
                addFriendSourceListBean.remove(index);
                addFriendSourceListBean.add(index, addFriendSourceBean);
            } else {
                addFriendSourceListBean.add(addFriendSourceBean);
            }
            AppConfig.getInstance().setAddFriendSourceListBean(addFriendSourceListBean);
        }
    }

    private List<MyLocationPersonBean> getListData() {
        List<MyLocationPersonBean> list = new ArrayList<>();
        String[] strName = {"建设银行(4251)", "中国银行(4564)"};
        for (int i = 0; i < strName.length; i++) {
            MyLocationPersonBean myBanksBean = new MyLocationPersonBean();
            list.add(myBanksBean);
        }
        return list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_banks;
    }

    @Override
    protected String setTitleText() {
        return "附近的人";
    }
}
