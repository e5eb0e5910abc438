/*
 * Lists the user's bank cards page by page, with an empty view when there are none, and lets the
 * user add or unbind a card. Paging state lives in page and limit, which are copied into the view
 * model's mPage and mLimit before each getMyBankList call. Adding is gated by a payment password
 * dialog that compares the entry with the cached user's pay_pass, then by an add dialog whose
 * fields are checked before addBankData. Unbinding goes through a confirmation dialog. A
 * successful add or unbind resets to page 1, clears the adapter and requests again.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityMyBanksBinding;
import com.obtarel.qhimserver.my.adapter.MyBankListAdapter;
import com.obtarel.qhimserver.my.bean.MyBanksBean;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.view.dialog.ShowAddBankDialog;
import com.obtarel.qhimserver.view.dialog.ShowEditTextDialog;
import com.obtarel.qhimserver.view.dialog.ShowPayPassWordDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡
 */
public class MyBanksActivity extends BaseTitleActivity<MainMyViewModel, ActivityMyBanksBinding> {

    private MyBankListAdapter adapter;
    /**
     * Holds only the most recent page: each successful non-empty response replaces its contents
     * before it is passed to the adapter.
     */
    private List<MyBanksBean> list = new ArrayList<>();
    private ShowPayPassWordDialog showPayPassWordDialog;
    private ShowAddBankDialog showAddBankDialog;
    private ShowEditTextDialog showDeleteItemView;

    /**
     * One-based page index sent as mPage; refresh and any successful add or unbind reset it to 1,
     * and load more increments it.
     */
    private int page = 1;
    /**
     * Page size; a response with exactly this many rows is taken to mean more pages may follow.
     */
    private int limit = 40;
    private UserInfoBean userInfoBean;
    /**
     * Placeholder inflated into refreshEmpty and shown in place of rvView before the first
     * response and whenever a request fails or returns no rows.
     */
    private View emptyView;

    public static void forward(Context context) {
        ForwardUtil.startActivity(context, MyBanksActivity.class);
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        // Add first asks for the payment password; the add dialog opens only after it matches.
        setRightText("添加", getResources().getColor(R.color.select_item_color), new TitleRightImgOnClick() {
            @Override
            public void onClick(View view) {
                showPayPasswordDialog();

            }
        });
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_refresh_recycler_empty, null);
        mBinding.refreshEmpty.addView(emptyView);
        mBinding.rvView.setVisibility(View.GONE);
        mBinding.refreshEmpty.setVisibility(View.VISIBLE);
        adapter = new MyBankListAdapter();

        mBinding.rvView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvView.setAdapter(adapter);
        adapter.setHandler(new MyBankListAdapter.BlackClickInterface() {
            @Override
            public void delClick(MyBanksBean item, int position) {
                showUserShareDialogView(item);
            }
        });
        initRefreshView();
    }


    private void initRefreshView() {
        // Refresh and load more start disabled so no gesture fires before the first request.
        // sendHttpRequest enables refresh, and load more is enabled only after a full page.
        mViewModel.mLimit.setValue(limit);
        mBinding.refreshSmart.setEnableRefresh(false);
        mBinding.refreshSmart.setEnableLoadMore(false);
        mBinding.refreshSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //发送请求数据
                page = 1;
                adapter.remove();
                sendHttpRequest();
            }
        });


        mBinding.refreshSmart.setOnLoadMoreListener(refreshLayout -> {
            page++;
            sendHttpRequest();
        });
        sendHttpRequest();

    }

    private void sendHttpRequest() {
        // The view model reads mPage and mLimit for the request, so page must be set before
        // getMyBankList is called.
        mViewModel.mPage.setValue(page);
        mBinding.refreshSmart.setEnableRefresh(true);
        showLoading();
        // The loading indicator shown above is hidden on every outcome, including a null response.
        mViewModel.getMyBankList().observe(this, response -> {
            dissLoading();
            if (response != null && response.code == 1) {
                if (response.data != null && response.data.size() > 0) {
                    mBinding.rvView.setVisibility(View.VISIBLE);
                    mBinding.refreshEmpty.setVisibility(View.GONE);

                    list.clear();
                    list.addAll(response.data);
                    adapter.setList(list);
                    //刷新
                    mBinding.refreshSmart.finishRefresh();

                    // With limit 40, a page of 25 rows ends paging by disabling load more. Exactly
                    // 40 rows finishes the load and enables it for the next page. A size above 40
                    // matches neither branch and leaves load more as it was.
                    if (response.data.size() < limit && response.data.size() > 0) {
                        //加载完成
                        mBinding.refreshSmart.setEnableLoadMore(false);
                    } else if (response.data.size() == limit) {
                        mBinding.refreshSmart.finishLoadMore();
                        mBinding.refreshSmart.setEnableLoadMore(true);

                    }
                } else {
                    // Empty data, including an empty later page, switches to the empty view and
                    // marks that no more data exists.
                    mBinding.rvView.setVisibility(View.GONE);
                    mBinding.refreshEmpty.setVisibility(View.VISIBLE);
                    mBinding.refreshSmart.finishRefresh();
                    mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                }
            } else {
                // A failed or null response hides the list behind the empty view and stops further
                // loading, even on later pages.
                ToastUtil.show("查询数据失败");
                mBinding.rvView.setVisibility(View.GONE);
                mBinding.refreshEmpty.setVisibility(View.VISIBLE);

                mBinding.refreshSmart.finishRefresh();
                mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
            }


        });
    }


    private void showPayPasswordDialog() {
        showPayPassWordDialog = new ShowPayPassWordDialog(getSupportFragmentManager());
        showPayPassWordDialog.show(getSupportFragmentManager());
        showPayPassWordDialog.setTitleMsg("验证身份\n输入支付密码");
        showPayPassWordDialog.setOnDialogListener(new ShowPayPassWordDialog.OnDialogListener() {

            @Override
            public void clickConfirm(String msg) {

                // Without a local payment password no check can be made, so the flow stops with a
                // prompt to set one.
                if (userInfoBean.getPay_pass() == null || userInfoBean.getPay_pass().isEmpty()) {
                    ToastUtil.show("请设置支付密码后进行绑定处理");
                    return;
                }

                // The entered text is compared directly with pay_pass from the cached user info;
                // no server call happens here.
                if (userInfoBean.getPay_pass().equals(msg)) {
                    showAddBankItemView();
                } else {
                    ToastUtil.show("支付密码错误");
                }

            }

            @Override
            public void clickCancle() {

            }
        });
    }

    private void showAddBankItemView() {
        showAddBankDialog = new ShowAddBankDialog(getSupportFragmentManager());
        showAddBankDialog.setOnDialogListener(new ShowAddBankDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String bankName, String number, String personName) {
                addBankDataCheck(bankName, number, personName);
            }

            @Override
            public void clickCancle() {

            }
        });
        showAddBankDialog.show(getSupportFragmentManager());
    }


    /**
     * All three fields are required; isNull only rejects null or empty text, so a field of spaces
     * passes.
     */
    private void addBankDataCheck(String bankName, String number, String personName) {
        if (isNull(bankName)) {
            ToastUtil.show("银行卡名称不能为空");
            return;
        }
        if (isNull(number)) {
            ToastUtil.show("银行卡卡号不能为空");
            return;
        }
        if (isNull(personName)) {
            ToastUtil.show("持卡人姓名不能为空");
            return;
        }

        showLoading();
        mViewModel.addBankData(bankName, number, personName).observe(this, response -> {
            dissLoading();
            // The server message is shown on both success and failure; a null response shows
            // nothing.
            if (response != null && response.code == 1) {
                ToastUtil.show(response.msg);
                // Success restarts from page 1 so the new card appears in a freshly loaded list.
                page = 1;
                adapter.remove();
                sendHttpRequest();
            } else if (response != null) {
                ToastUtil.show(response.msg);
            }
        });
    }

    private void showUserShareDialogView(MyBanksBean item) {
        showDeleteItemView = new ShowEditTextDialog(getSupportFragmentManager());

        // The message names the card by bank name and number so the user can check which one is
        // being unbound.
        showDeleteItemView.setContextMsg("你是否确认要解绑" + item.getBank_name() + "卡卡号" + item.getBank_number());
        showDeleteItemView.setTitleMsg("解绑银行卡");

        showDeleteItemView.setEditFlag(false);

        showDeleteItemView.setOnDialogListener(new ShowEditTextDialog.OnDialogListener() {

            @Override
            public void clickConfirm(String msg) {
                showLoading();
                // The card id is sent as a string. On success the list reloads from page 1, and
                // failures show the server message.
                mViewModel.delBankData(item.getId() + "").observe(MyBanksActivity.this, response -> {
                    dissLoading();
                    if (response != null && response.code == 1) {
                        page = 1;
                        adapter.remove();
                        sendHttpRequest();
                    } else if (response != null) {
                        ToastUtil.show(response.msg);
                    }
                });
            }

            @Override
            public void clickCancle() {

            }
        });
        showDeleteItemView.show(getSupportFragmentManager());
    }


    private boolean isNull(String msg) {

        if (msg == null || msg.equals("")) {
            return true;
        }
        return false;
    }

    private List<MyBanksBean> getListData() {
        List<MyBanksBean> mlistData = new ArrayList<>();
        String[] bankStrs = new String[]{"建设银行(4251)", "中国银行(4564)"};
        for (int i = 0; i < bankStrs.length; i++) {
            mlistData.add(new MyBanksBean());
        }
        return mlistData;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_my_banks;
    }

    @Override
    protected String setTitleText() {

        return "我的银行卡";
    }
}
