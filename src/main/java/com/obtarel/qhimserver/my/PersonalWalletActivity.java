/*
 * Shows the signed-in user's wallet balance and pay-password actions, reading the user record from
 * the AppConfig singleton each time the screen resumes. initPwdInfo shows either the set-password
 * entry or the edit and forget entries, depending on the record's pay-password flag. When no
 * password exists, it also opens a six-character input dialog. Completing that dialog posts the
 * password to the server; on success the cached record is marked as having one, stored back into
 * AppConfig and the screen redrawn. Other taps open named screens through Router, and the activity
 * is registered with BusUtils from initView until onDestroy.
 */
package com.obtarel.qhimserver.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.common.bean.BaseObjectBean;
import com.common.bean.UserInfoBean;
import com.common.constants.AppConfig;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.util.StatusBarUtils;
import com.common.utils.MyStatusBarUtil;
import com.common.weight.inputpsw.dialog.PswInputDialog;
import com.obtarel.qhimserver.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

public class PersonalWalletActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_wallets;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @BindView(R.id.tv_money_vlaue)
    TextView tvMoneyVlaue;
    @BindView(R.id.tv_money_dot_vlaue)
    TextView tvMoneyDotVlaue;
    @BindView(R.id.tv_setPayPwd)
    TextView tvSetPayPwd;
    @BindView(R.id.tv_edit_pwd)
    TextView tvEditPwd;
    @BindView(R.id.tv_forget_payPwd)
    TextView tvForgetPayPwd;
    /**
     * Obtained from AppConfig in initPwdInfo; the success handler in setPayPassWord edits this
     * same object and writes it back.
     */
    private UserInfoBean userInfoBean;
    /**
     * Built once and then reused, so later resumes without a password reopen the same dialog
     * instead of creating another.
     */
    private PswInputDialog mPswDialog;

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusFull(mActivity);
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, false);
        BusUtils.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the entries and balance are rebuilt from whatever record
        // AppConfig holds at that moment.
        initPwdInfo();
    }

    private void initPwdInfo() {
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        // Only 0 counts as no password; any other value takes the else branch. While it stays 0,
        // the dialog is shown on each resume.
        if (userInfoBean.getIs_pay_pass() == 0) {
            tvSetPayPwd.setVisibility(View.VISIBLE);
            tvEditPwd.setVisibility(View.GONE);
            tvForgetPayPwd.setVisibility(View.GONE);

            initShowPayPasswordDialog();
        } else {
            tvSetPayPwd.setVisibility(View.GONE);
            tvEditPwd.setVisibility(View.VISIBLE);
            tvForgetPayPwd.setVisibility(View.VISIBLE);
        }
        // Splits the balance at the dot into two text views: "12.50" gives "12" and ".50", while
        // "12" has no dot and gives "12" with an empty fraction. A null or empty wallet leaves
        // both views unchanged.
        if (userInfoBean.getWallet() != null && !TextUtils.isEmpty(userInfoBean.getWallet())) {
            String[] split = userInfoBean.getWallet().split("\\.");
            if (split.length <= 1) {
                tvMoneyVlaue.setText("" + userInfoBean.getWallet());
                tvMoneyDotVlaue.setText("");
            } else {
                tvMoneyVlaue.setText("" + split[0]);
                tvMoneyDotVlaue.setText("." + split[1]);
            }
        }
    }

    /**
     * 设置支付密码
     */
    private void initShowPayPasswordDialog() {
        // Reuse path: the listener and settings from the first creation are still attached.
        if (mPswDialog != null) {
            mPswDialog.showPswDialog();
            return;
        }
        mPswDialog = new PswInputDialog(this);
        mPswDialog.showPswDialog();
        mPswDialog.hideForgetPswClickListener();
        mPswDialog.setPswCount(6);
        mPswDialog.setTitle("设置支付密码");
        // The server call is made only when the dialog reports the input as complete.
        mPswDialog.setListener((psw, isComplete) -> {
            if (isComplete) {
                setPayPassWord(psw);
            }
        });
    }

    /**
     * Sends the entered password under the key pay_pass in a body built by NetUtils.getBody.
     * Callbacks are observed on the main thread because they touch dialogs and views.
     */
    private void setPayPassWord(String pwd) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pay_pass", pwd);
        RetrofitClient.getInstance().getApi().setPayPassWord(NetUtils.getBody(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean baseBean) {
                        dismissProgressDialog();
                        LogUtils.d("支付密码设置成功");

                        // The local record is updated instead of being refetched; initPwdInfo then
                        // sees a non-zero flag and shows the edit and forget entries.
                        userInfoBean.setIs_pay_pass(1);
                        userInfoBean.setPay_pass(pwd);
                        AppConfig.getInstance().setUserInfoBean(userInfoBean);

                        initPwdInfo();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtils.showShort("设置支付密码失败" + msg);
                    }
                });
    }

    /**
     * Receives every tap wired in the generated binding and dispatches on the view id.
     * tv_setPayPwd shows only a toast, because the dialog is opened from initPwdInfo. The edit and
     * forget screens both receive type 0.
     */
    @OnClick({R.id.tv_back, R.id.tv_recharge, R.id.tv_withdraw, R.id.tv_setPayPwd, R.id.tv_bankList, R.id.tv_myBill, R.id.tv_edit_pwd, R.id.tv_forget_payPwd, R.id.tv_redEnvelopeRecord})
    public void onClickBtn(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_recharge:
                Router.build("Recharge").go(this);
                break;
            case R.id.tv_withdraw:
                Router.build("Withdraw").go(this);
                break;
            case R.id.tv_setPayPwd:
                ToastUtils.showShort("设置支付密码弹窗");
                break;
            case R.id.tv_bankList:
                Router.build("MyBanksList").go(this);
                break;
            case R.id.tv_myBill:
                Router.build("MyBill").go(this);
                break;
            case R.id.tv_redEnvelopeRecord:
                Router.build("RedEnvelopeRecord").go(this);
                break;
            case R.id.tv_edit_pwd:
                Integer type = 0;
                Router.build("EditPayPassword").with("type", type).go(this);
                break;
            case R.id.tv_forget_payPwd:
                Integer type2 = 0;
                Router.build("ForgetPayPassword").with("type", type2).go(this);
                break;
        }
    }

    /**
     * 刷新用户信息
     */
    public void getUserInfo() {
        RetrofitClient.getInstance().getApi().getLoginUserData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<UserInfoBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean<UserInfoBean> data) {
                        dismissProgressDialog();
                        LogUtils.d("刷新数据");
                        AppConfig.getInstance().setUserInfoBean(data.data);
                        initPwdInfo();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtils.showShort("刷新数据失败，请重试" + msg);
                        LogUtils.e("刷新数据" + msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with BusUtils.register in initView.
        BusUtils.unregister(this);
    }
}
