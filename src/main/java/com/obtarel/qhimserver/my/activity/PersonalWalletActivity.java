/*
 * Shows the wallet balance and the payment-password options, and links to the recharge, withdraw,
 * bank card, red envelope, bill and password screens. Each onResume rereads the cached user from
 * AppConfig. With no payment password set it opens a dialog; otherwise it shows the edit and
 * forget options. A password set through the dialog is sent through the view model, and on success
 * the user info is fetched again and stored in AppConfig so later resumes see it.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.obtarel.base_library.base.activity.BaseMVVMActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityPersonalWalletsBinding;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.view.dialog.ShowPayPassWordDialog;

public class PersonalWalletActivity extends BaseMVVMActivity<MainMyViewModel, ActivityPersonalWalletsBinding> {

    private boolean initSetPassword;
    private UserInfoBean userInfoBean;
    private ShowPayPassWordDialog showPayPassWordDialog;

    public static void forward(Context context, UserInfoBean data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        ForwardUtil.startActivity(context, PersonalWalletActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_wallets;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
        mBinding.setVariable(BR.myWalletClick, new MyWalletClickPorxy());
    }

    @Override
    protected void main() {
        //状态栏-字体颜色
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, false);
    }
    @Override
    protected void onResume() {
        super.onResume();
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        // 0 means no payment password yet; any other value shows the edit and forget options
        // instead of set.
        if (userInfoBean.getIs_pay_pass() == 0) {
            initShowPayPasswordDialog();
        } else {
            mBinding.tvSetPaypass.setVisibility(View.GONE);
            mBinding.tvEditPaypass.setVisibility(View.VISIBLE);
            mBinding.tvForgetPaypass.setVisibility(View.VISIBLE);
        }

        if (userInfoBean.getWallet() != null && !userInfoBean.getWallet().equals("")) {
            // The balance string is split at dots into whole and fraction parts: "12.50" shows
            // "12" and ".50", "12" shows "12" and nothing, and "1.2.3" shows "1" and ".2". A null
            // or empty wallet leaves both texts as they were.
            String[] s = userInfoBean.getWallet().split("\\.");
            if (s.length <= 1) {
                mBinding.tvMoneyVlaue.setText("" + userInfoBean.getWallet());
                mBinding.tvMoneyDotVlaue.setText("");
            } else {
                mBinding.tvMoneyVlaue.setText("" + s[0]);
                mBinding.tvMoneyDotVlaue.setText("." + s[1]);
            }
        }
    }

    private void initShowPayPasswordDialog() {
        // onResume can run again while the dialog is still showing; this return keeps a second
        // copy from being stacked on top.
        if (showPayPassWordDialog != null && showPayPassWordDialog.isAdded()) return;
        showPayPassWordDialog = new ShowPayPassWordDialog(getSupportFragmentManager());
        showPayPassWordDialog.setOnDialogListener(new ShowPayPassWordDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String password) {
                mViewModel.setPayPassWord(password).observe((PersonalWalletActivity) mContext, response -> {
                    if (response != null) {
                        ToastUtil.show(response.msg);
                        // Only code 1 counts as success; on other codes the server message is
                        // toasted, followed by the generic failure text.
                        if (response.code == 1) {
                            mBinding.tvSetPaypass.setVisibility(View.GONE);
                            mBinding.tvEditPaypass.setVisibility(View.VISIBLE);
                            mBinding.tvForgetPaypass.setVisibility(View.VISIBLE);
                            getUserInfo();
                        } else {
                            ToastUtil.show("设置支付密码失败");
                        }
                    } else {
                        ToastUtil.show("设置支付密码失败");
                    }
                });
            }

            @Override
            public void clickCancle() {

            }
        });
        // Until a password is set, only the set option is visible.
        mBinding.tvSetPaypass.setVisibility(View.VISIBLE);
        mBinding.tvEditPaypass.setVisibility(View.GONE);
        mBinding.tvForgetPaypass.setVisibility(View.GONE);
        showPayPassWordDialog.show();
    }

    private void getUserInfo() {
        // Replaces the cached user in AppConfig when code is 1, so the next onResume reads the new
        // password state; other codes are ignored.
        mViewModel.getLoginUserData().observe((PersonalWalletActivity) mContext, response -> {
            if (response != null) {
                if (response.code == 1) {
                    userInfoBean = response.data;
                    AppConfig.getInstance().setUserInfoBean(response.data);
                }
            } else {
                LogUtil.d("暂时没有数据");
            }
        });
    }

    /**
     * Bound to the layout as myWalletClick in initVariable.
     */
    public class MyWalletClickPorxy {

        /**
         * 返回
         */
        public void clickBlack() {
            finish();
        }

        /**
         * 充值
         */
        public void clickRecharge() {
            MyRechargeActivity.forward(mContext);
        }

        /**
         * 提现
         */
        public void clickWithdraw() {
            MyWithdrawActivity.forward(mContext);
        }

        /**
         * 银行卡
         */
        public void clickBankList() {
            MyBanksActivity.forward(mContext);
        }

        /**
         * 红包记录
         */
        public void clickRedEnvelopeRecord() {
            RedEnvelopeRecordActivity.forward(mContext);
        }

        /**
         * 我的账单
         */
        public void clickMyBill() {
            MyBillActivity.forward(mContext);
        }

        /**
         * 设置支付密码
         */
        public void clickSetPayPassword() {
            // Reopens the dialog that initShowPayPasswordDialog built.
            showPayPassWordDialog.show();
        }

        /**
         * 修改支付密码
         */
        public void clickEditPayPassword() {
            MyEditPayPasswordActivity.forward(mContext, 0);
        }

        /**
         * 忘记支付密码
         */
        public void clickForgotPayPassword() {
            ForgetPayPasswordActivity.forward(mContext, 0);
        }

    }
}
