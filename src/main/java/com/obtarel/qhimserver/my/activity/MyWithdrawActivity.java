/*
 * Takes a withdrawal amount and a target account, checks the pay password on the device, then
 * submits the withdrawal and refreshes the cached user. The account is picked by starting
 * MyWithdrawalAccountActivity for a result; its "result" string is kept in the result field and
 * shown in the account text view. On submit, the shown account text and the amount are checked,
 * the result string picks type "1" or "2", and a password dialog guards the request. Once the
 * server accepts the withdrawal, the user data is reloaded into AppConfig before the screen
 * closes.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import androidx.annotation.Nullable;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityMyWithdrawBinding;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.utils.EditInputFilter;
import com.obtarel.qhimserver.view.dialog.ShowPayPassWordDialog;

public class MyWithdrawActivity extends BaseTitleActivity<MainMyViewModel, ActivityMyWithdrawBinding> {

    /**
     * Last text passed to onTextChanged; afterTextChanged reads it to choose between the typed
     * amount and a 0.00 placeholder.
     */
    private CharSequence temp;
    private ShowPayPassWordDialog showPayPassWordDialog;
    /**
     * Account name returned by the selection screen; null until a result arrives, and
     * getRequsetData reads it.
     */
    private String result;
    /**
     * Identifies the selection screen's reply in onActivityResult.
     */
    private int requestCodeNumber = 1000;

    public static void forward(Context context){
        ForwardUtil.startActivity(context,MyWithdrawActivity.class);
    }
    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel,mViewModel);
        mBinding.setVariable(BR.myWithdrawClick,new MyWithdrawClickPorxy());
    }
    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity,true);
        setTitleBarBg(getResources().getColor(R.color.white));

        // Every edit passes through EditInputFilter before it reaches the amount field.
        InputFilter[] inputFilters = new InputFilter[]{new EditInputFilter()};
        mBinding.etMoneyValue.setFilters(inputFilters);
        mBinding.etMoneyValue.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Non-empty text is shown unchanged as the credited amount, e.g. "12.5" gives
                // "实际到账：￥12.5"; an empty field shows ￥0.00.
                if (temp.length() > 0){
                    mBinding.tvDaozhangTxt.setText("实际到账：￥"+s);
                }else {
                    mBinding.tvDaozhangTxt.setText("实际到账：￥0.00");
                }
            }
        });
    }

    public class MyWithdrawClickPorxy{
        public void clickSelectAccountNumber(){
            // The reply is handled in onActivityResult under requestCodeNumber.
            startActivityForResult(new Intent(MyWithdrawActivity.this,MyWithdrawalAccountActivity.class),requestCodeNumber);
        }
        public void clickSubmitMoney(){
            String accountNumber = mBinding.tvTixianTxt.getText().toString();
            // The view still holding its placeholder means no account was chosen; the placeholder
            // text itself is shown as the prompt.
            if (accountNumber.equals("请选择提现账号")){
                ToastUtil.show(accountNumber);
                return;
            }

            // Trimming first means whitespace-only input such as "   " counts as empty and is
            // rejected.
            String money = mBinding.etMoneyValue.getText().toString().trim();
            if (money == null || money.equals("")){
                ToastUtil.show("提现金额不能为空");
                return;
            }
            // Both checks passed; getRequsetData picks the account type and opens the password
            // dialog.
            getRequsetData();

        }
    }


    /**
     * A new dialog is created on each call, capturing this money and type in its confirm callback.
     */
    private void showPayPasswordDialog(String money,String type){
        showPayPassWordDialog = new ShowPayPassWordDialog(getSupportFragmentManager());
        showPayPassWordDialog.setTitleMsg("输入支付密码");
        showPayPassWordDialog.setOnDialogListener(new ShowPayPassWordDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String pass) {
                // The typed password is compared with the cached user's pay_pass; a mismatch only
                // shows a toast, and no request is sent.
                if (pass.equals(AppConfig.getInstance().getUserInfoBean().getPay_pass())){
                    showLoading();
                    // Two requests run in a chain: code 1 on the withdrawal triggers a reload of
                    // the user, and each end branch hides the loading indicator.
                    mViewModel.getWithdrawData(pass,money,type).observe(MyWithdrawActivity.this,response -> {
                        if (response != null && response.code == 1){
                            mViewModel.getLoginUserData().observe(MyWithdrawActivity.this,loginUserResponse -> {
                                // Hidden before the reply is checked, so the indicator clears
                                // whether or not the reload returns data.
                                dissLoading();
                                if (loginUserResponse != null && loginUserResponse.code == 1){
                                    UserInfoBean infoBean = loginUserResponse.data;
                                    AppConfig.getInstance().setUserInfoBean(infoBean);
                                    // The toast shows the withdrawal reply's message, not the user
                                    // reload's.
                                    ToastUtil.show(""+response.msg);
                                    finish();
                                }else {
                                    LogUtil.d("暂时没有数据");
                                }
                            });
                        }else {
                            dissLoading();
                            if (response != null){
                                ToastUtil.show(""+response.msg);
                            }
                        }
                    });
                }else {
                    ToastUtil.show("支付密码错误");
                }
            }
            @Override
            public void clickCancle() {

            }
        });
        showPayPassWordDialog.show();
    }

    /**
     * 按所选提现账号类型弹出支付密码框
     */
    public void getRequsetData(){
        String moneyString = mBinding.etMoneyValue.getText().toString().trim();
        // Trace: "支付宝" gives "1", "微信" gives "2", and any other value keeps the default "1".
        String type = "1";
        if (!result.equals("支付宝")){
            if (result.equals("微信")){
                type = "2";
            }
        }else {
            type = "1";
        }
        showPayPasswordDialog(moneyString,type);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only replies from the account selection screen are handled here.
        if (requestCode == requestCodeNumber){
            Bundle extras = data.getExtras();
            result = extras.getString("result");
            // The placeholder is shown as returned, "支付宝" shows the cached Alipay account, and any
            // other value leaves the view unchanged.
            if (result.equals("请选择提现账号")){
                mBinding.tvTixianTxt.setText(""+result);
            }else if (result.equals("支付宝")){
                String alipay_account = AppConfig.getInstance().getUserInfoBean().getAlipay_account();
                mBinding.tvTixianTxt.setText(""+alipay_account);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_withdraw;
    }
    @Override
    protected String setTitleText() {
        return "提现";
    }
}
