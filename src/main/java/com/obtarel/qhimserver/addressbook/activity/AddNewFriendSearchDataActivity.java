/*
 * Searches users by the typed query and sends IM friend requests to a chosen result. A search
 * action calls sendHttpRequest, which writes page into the view model, observes
 * getSearchUserinfoById, and sets addSource from the query length. Tapping a row's add button
 * stores its id in friendId and calls getTIMUserInfo; depending on the user's allow type it opens
 * AddBuddyDialog, adds directly, or refuses. addFriend sends the application, maps the result code
 * to a toast, and records a source bean in AppConfig through setAddFriendBean on success or
 * pending. Three views, rlInitView, refreshRecycler and refreshEmpty, are toggled for the initial,
 * results and empty states.
 */
package com.obtarel.qhimserver.addressbook.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.activity.BaseMVVMActivity;
import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.RefreshUtil;
import com.obtarel.base_library.util.SoftInputUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.AddFriendSourceBean;
import com.obtarel.common_library.bean.SeachUserInfoByIDBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.addressbook.model.MainAddressBookViewModel;
import com.obtarel.qhimserver.databinding.ActivityAddNewFriendSearchBinding;
import com.obtarel.qhimserver.databinding.ItemAddNewpriendSearchBinding;
import com.obtarel.qhimserver.view.dialog.AddBuddyDialog;
import com.squareup.picasso.Picasso;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 主搜索界面
 */
public class AddNewFriendSearchDataActivity extends BaseMVVMActivity<MainAddressBookViewModel, ActivityAddNewFriendSearchBinding> {

    /**
     * One-based page number. It resets to 1 on a new search or a pull refresh, goes up on
     * load-more, and is copied into mViewModel.mPage before each request.
     */
    private int page = 1;
    /**
     * Page size, also sent to the view model; a response of exactly this many rows enables
     * load-more.
     */
    private int limit = 20;
    private AbsAdapter<SeachUserInfoByIDBean, ItemAddNewpriendSearchBinding> adapter;
    private View emptyView;

    /**
     * Holds the latest text from onTextChanged so afterTextChanged can check its length.
     */
    private CharSequence temp;
    private String selectContent = ""; // 搜索内容
    /**
     * friendId is set when a row's add button is tapped and is read later by getTIMUserInfo,
     * addFriend and its callback, so the most recent tap wins.
     */
    private int type, friendId;
    /**
     * Set after each non-empty search response to "tel" or "uid"; it is null until the first one
     * arrives.
     */
    private String addSource;
    private AddBuddyDialog addBuddyDialog;


    public static void forward(Context context) {
        ForwardUtil.startActivity(context, AddNewFriendSearchDataActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_new_friend_search;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);

    }



    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        mBinding.mainSearchToolBar.setBackgroundColor(getResources().getColor(R.color.white));

        mBinding.searchCancle.setOnClickListener(v -> onBackPressed());

        //EditText搜索
        initSearchEditTextView();

        //缺省页
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_refresh_recycler_empty, null);
        mBinding.refreshEmpty.addView(emptyView);


        //搜索数据列表锚点
        initSearchAnchorView();

        //刷新
        initRefreshView();


        // One dialog instance is reused; confirming passes the entered text to addFriend as the
        // request wording.
        addBuddyDialog = new AddBuddyDialog(getSupportFragmentManager());
        addBuddyDialog.setOnDialogListener(new AddBuddyDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String str) {
                addFriend(str);//添加好友
            }

            @Override
            public void clickCancle() {
                LogUtil.e("取消添加好友");
            }
        });



    }

    /**
     * Builds a friend application for the shared friendId with the given wording and the current
     * addSource, then sends it. Callers are the dialog confirm and the allow-any branch of
     * getTIMUserInfo.
     */
    public void addFriend(String edit) {

            if (TextUtils.isEmpty(friendId + "")) {
                ToastUtil.show("用户id不能为空");
                return;
            }

            V2TIMFriendAddApplication application = new V2TIMFriendAddApplication(friendId + "");
            application.setAddWording(edit);
            application.setAddSource(addSource);
            V2TIMManager.getFriendshipManager().addFriend(application, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
                @Override
                public void onError(int errorCode, String errorInfo) {
                    LogUtil.e(TAG, "addFriend err code = " + errorCode + ", desc = " + errorInfo);
                    ToastUtil.show("Error code = " + errorCode + ", desc = " + errorInfo);
                }

                @Override
                public void onSuccess(V2TIMFriendOperationResult result) {
                    LogUtil.e(TAG, "addFriend success");
                    AddFriendSourceBean addFriendSourceBean = new AddFriendSourceBean();
                    addFriendSourceBean.setUserId(friendId + "");
                    // "tel" selects the phone-search label; any other value gets the ID-search
                    // label.
                    if (addSource.equals("tel")) {
                        addFriendSourceBean.setData("通过搜索手机号添加");
                    } else {
                        addFriendSourceBean.setData("通过搜索ID添加");
                    }

                    // Only codes 0 and 30539 store the source bean. For 30001 the toast depends on
                    // the result info string, and any unlisted code shows its raw code and info.
                    switch (result.getResultCode()) {
                        case 0:
                            ToastUtil.show(getString(R.string.success));
                            setAddFriendBean(addFriendSourceBean);
                            return;
                        case 30001:
                            if (TextUtils.equals(result.getResultInfo(), "Err_SNS_FriendAdd_Friend_Exist")) {
                                ToastUtil.show(getString(R.string.have_be_friend));
                                return;
                            } else {
                                ToastUtil.show(getString(R.string.friend_limit));
                            }
                            return;
                        case 30010:
                            ToastUtil.show(getString(R.string.friend_limit));
                            return;
                        case 30539:
                            ToastUtil.show(getString(R.string.wait_agree_friend));
                            setAddFriendBean(addFriendSourceBean);
                            return;
                        case 30515:
                            ToastUtil.show(getString(R.string.in_blacklist));
                            return;
                        case 30516:
                            ToastUtil.show(getString(R.string.forbid_add_friend));
                            return;
                        case 30014:
                            ToastUtil.show(getString(R.string.other_friend_limit));
                            return;
                        case 30525:
                            ToastUtil.show(getString(R.string.set_in_blacklist));
                            return;
                        default:
                            ToastUtil.show(result.getResultCode() + " " + result.getResultInfo());
                            return;
                    }
                }
            });




    }

    /**
     * Upserts by userId into the list kept in AppConfig. An absent or empty list becomes a
     * one-element list; otherwise a matching entry is replaced at its index, or the bean is
     * appended. Example: stored [A, B] with a new B' gives [A, B']; with a new C gives [A, B, C].
     * When several entries share the userId, the loop keeps the last matching index.
     */
    private void setAddFriendBean(AddFriendSourceBean addFriendSourceBean) {
        List<AddFriendSourceBean> addFriendSourceBeanList = AppConfig.getInstance().getAddFriendSourceListBean();
        if (addFriendSourceBeanList == null || addFriendSourceBeanList.equals("") || addFriendSourceBeanList.size() == 0) {
            List<AddFriendSourceBean> list = new ArrayList<AddFriendSourceBean>();
            list.add(addFriendSourceBean);
            AppConfig.getInstance().setAddFriendSourceListBean(list);
        } else {
            boolean isAdded = false;
            int addIndex = 0;
            for (int i = 0; i < addFriendSourceBeanList.size(); i++) {
                if (addFriendSourceBeanList.get(i).getUserId().equals(addFriendSourceBean.getUserId())) {
                    isAdded = true;
                    addIndex = i;
                }
            }
            if (isAdded) {
                addFriendSourceBeanList.remove(addIndex);
                addFriendSourceBeanList.add(addIndex, addFriendSourceBean);
            } else {
                addFriendSourceBeanList.add(addFriendSourceBean);
            }
            AppConfig.getInstance().setAddFriendSourceListBean(addFriendSourceBeanList);
        }
    }


    /**
     * Refresh and load-more start disabled. sendHttpRequest turns refresh on, and load-more is
     * only enabled when a full page arrives. With an empty query, either gesture returns to the
     * initial view instead of making a request.
     */
    private void initRefreshView() {
        mViewModel.mLimit.setValue(limit);
        mBinding.refreshSmart.setEnableRefresh(false);
        mBinding.refreshSmart.setEnableLoadMore(false);
        mBinding.refreshSmart.setOnRefreshListener(refreshLayout -> {
            page = 1;
            if (mViewModel.searchContent.get().isEmpty()) {
                mBinding.refreshSmart.finishRefresh();
                mBinding.refreshRecycler.setVisibility(View.GONE);
                mBinding.refreshEmpty.setVisibility(View.GONE);
                mBinding.rlInitView.setVisibility(View.VISIBLE);
            } else {
                sendHttpRequest();
            }
        });
        mBinding.refreshSmart.setOnLoadMoreListener(refreshLayout -> {
            // page is incremented before the query check, so it still advances on an empty query;
            // the next search action resets it to 1.
            page++;
            if (mViewModel.searchContent.get().isEmpty()) {
                mBinding.refreshSmart.finishLoadMore();
                mBinding.refreshRecycler.setVisibility(View.GONE);
                mBinding.refreshEmpty.setVisibility(View.GONE);
                mBinding.rlInitView.setVisibility(View.VISIBLE);
            } else {
                sendHttpRequest();
            }
        });

    }


    private void initSearchEditTextView() {
        // Only the IME search action is handled: it hides the keyboard, resets page to 1 and
        // either shows the initial view or searches. It returns true just for that action, so
        // other actions keep their default handling.
        mBinding.addNewFriendSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean flag = false;


            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SoftInputUtil.getInstance().hideSoftInput(mActivity);
                selectContent = mViewModel.searchContent.get();
                page = 1;
                if (mViewModel.searchContent.get().isEmpty()) {
                    mBinding.refreshRecycler.setVisibility(View.GONE);
                    mBinding.refreshEmpty.setVisibility(View.GONE);
                    mBinding.rlInitView.setVisibility(View.VISIBLE);

                } else {
                    sendHttpRequest();
                }
                flag = true;
            }
            return flag;
        });

        mBinding.addNewFriendSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any typed text hides the initial view; clearing the field hides the results and
                // empty views and shows the initial view again.
                if (temp.length() > 0) {
                    mBinding.rlInitView.setVisibility(View.GONE);
                } else {
                    mBinding.refreshEmpty.setVisibility(View.GONE);
                    mBinding.refreshRecycler.setVisibility(View.GONE);
                    mBinding.rlInitView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Setting the text to "" also triggers afterTextChanged with an empty value, which shows
        // the initial view too.
        mBinding.ivSeachDel.setOnClickListener(v -> {
            mBinding.addNewFriendSearch.setText("");
            mBinding.refreshRecycler.setVisibility(View.GONE);
            mBinding.rlInitView.setVisibility(View.VISIBLE);

        });
    }

    private void initSearchAnchorView() {
        // A grid with one span lays the results out as a single column.
        mBinding. refreshRecycler.setLayoutManager(new GridLayoutManager(mContext, 1));
        mBinding.refreshRecycler.setAdapter(getAdapter());

    }


    private RecyclerView.Adapter getAdapter() {
        adapter = new AbsAdapter<SeachUserInfoByIDBean, ItemAddNewpriendSearchBinding>() {

            @Override
            protected void onBindItem(ItemAddNewpriendSearchBinding binding, SeachUserInfoByIDBean item, RecyclerView.ViewHolder holder, int position) {
                // The avatar is loaded only for a non-empty URL. A failed load or no URL shows the
                // placeholder drawable.
                if (item.getHead_portrait() != null && !item.getHead_portrait().equals("")) {
                    Picasso.get().load(item.getHead_portrait()).error(R.drawable.img_yhzjtp).into(binding.ivUserLog);
                } else {
                    Picasso.get().cancelRequest(binding.ivUserLog);
                    binding.ivUserLog.setImageResource(R.drawable.img_yhzjtp);
                }
                String friendName;
                if (item.getNickname() != null && !item.getNickname().equals("")) {
                    friendName = item.getNickname();
                } else {
                    friendName = item.getId() + "";
                }

                binding.tvUserName.setText(friendName);
                binding.tvUserContent.setText("手机：" + item.getMobile());

                // The row's id is written into the shared friendId before the lookup. Every path
                // through getTIMUserInfo and its callbacks calls dissLoading to close the loading
                // indicator opened here.
                binding.btnAddPriend.setOnClickListener(view ->{
                   friendId = item.getId();
                    showLoading();
                    getTIMUserInfo(friendId+"");
                });
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_add_newpriend_search;
            }
        };
        return adapter;
    }


    /**
     * Looks up one user's IM profile and acts only on the first entry returned; a null or empty
     * result just closes the loading indicator.
     */
    private void getTIMUserInfo(String identifiers) {
        if (TextUtils.isEmpty(friendId + "")) {
            dissLoading();
            ToastUtil.show("用户id不能为空");
            return;
        }
        List<String> ids = new ArrayList<>();
        ids.add(identifiers);
        V2TIMManager.getInstance().getUsersInfo(ids, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int errorCode, String errorInfo) {
                dissLoading();
                LogUtil.e(TAG, "initSelfProfile err code = " + errorCode + ", desc = " + errorInfo);
                com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage("Error code = " + errorCode + ", desc = " + errorInfo);
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> userFullInfos) {
                if (userFullInfos == null || userFullInfos.size() == 0) {
                    LogUtil.e(TAG, "getUsersInfo success but is empty");
                    dissLoading();
                    return;
                }
                dissLoading();
                V2TIMUserFullInfo userFullInfo = userFullInfos.get(0);
                LogUtil.i(TAG, "initSelfProfile success, v2TIMUserFullInfo = " + userFullInfo.toString());


                // NEED_CONFIRM opens the dialog and defers addFriend to its confirm. ALLOW_ANY
                // calls addFriend at once, passing addSource as text for the wording. DENY_ANY
                // shows a toast. Any other allow type does nothing.
                switch (userFullInfo.getAllowType()) {
                    case V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM: // adding requires confirmation
                        addBuddyDialog.show();
                        return;
                    case V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY: // anyone may add
                        addFriend(addSource + "");
                        return;
                    case V2TIMUserFullInfo.V2TIM_FRIEND_DENY_ANY: // nobody may add
                        ToastUtil.show("拒绝任何人添加好友");
                        return;
                    default:
                        return;
                }
            }
        });
    }


    /**
     * Needs a non-empty query: it shows a toast and returns without writing page or showing
     * loading.
     */
    private void sendHttpRequest() {
        if (mViewModel.searchContent.get().isEmpty()) {
            toast("请输入搜索内容");
            return;
        }
        mViewModel.mPage.setValue(page);
        mBinding.refreshSmart.setEnableRefresh(true);

        showLoading();
        mViewModel.getSearchUserinfoById().observe(this, dataBeanApiResponse -> {
            dissLoading();
            // Only a non-null response with code 1 counts as success; anything else shows the
            // generic failure toast.
            if (dataBeanApiResponse != null && dataBeanApiResponse.code == 1) {
                List<SeachUserInfoByIDBean> dataBeanList=dataBeanApiResponse.data;
                // An empty page after the first only marks that there is no more data. An empty
                // first page shows the server message and the empty view with its "user not found"
                // text.
                if (dataBeanApiResponse.data == null || dataBeanApiResponse.data.size() == 0) {
                    mBinding.refreshSmart.finishRefresh();
                    if (page > 1) {
                        mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    ToastUtil.show(dataBeanApiResponse.msg);
                    mBinding.refreshEmpty.setVisibility(View.VISIBLE);
                    mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                    mBinding.tvNullTxt.setText("用户不存在");
                    return;
                }

                // An 11-character query is treated as a phone search ("tel"); any other length,
                // such as 6, is treated as an ID search ("uid").
                if (mViewModel.searchContent.get().length() == 11){
                    addSource = "tel";
                }else {
                    addSource = "uid";
                }

                RefreshUtil.setRefresh(mBinding.refreshRecycler, mBinding.refreshSmart, mBinding.refreshEmpty, page, limit, dataBeanList, emptyView);
                mBinding.rlInitView.setVisibility(View.GONE);
                // The results view is hidden first, then shown again only when rows are present,
                // whatever visibility was set just before.
                mBinding.refreshRecycler.setVisibility(View.GONE);
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    mBinding.refreshEmpty.setVisibility(View.GONE);
                    mBinding.refreshRecycler.setVisibility(View.VISIBLE);
                    // Load-more is enabled only on a full page: 20 rows with limit 20 enables it,
                    // while 7 rows disables it.
                    if (dataBeanList.size() < limit && dataBeanList.size() > 0) {
                        mBinding.refreshSmart.setEnableLoadMore(false);
                    } else if (dataBeanList.size() == limit) {
                        mBinding.refreshSmart.setEnableLoadMore(true);
                    }
                } else {
                    mBinding.refreshEmpty.setVisibility(View.VISIBLE);
                    mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                    mBinding.tvNullTxt.setText("用户不存在");
                }
            } else {
                ToastUtil.show("查询失败");
            }

        });


    }


}
