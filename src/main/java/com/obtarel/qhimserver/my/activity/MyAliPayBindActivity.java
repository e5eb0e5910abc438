/*
 * Lets the user enter or edit an Alipay name and account, prefilled from the cached user info in
 * AppConfig. Confirm checks both trimmed fields and sends them through the view model. On a code 1
 * response a RefreshLoginUserRunnable is posted one second later to reload the user and finish the
 * screen. Back and the title arrow finish with RESULT_OK and an empty result string.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityMyAlipayBinding;
import com.obtarel.qhimserver.my.model.MainMyViewModel;

/**
 * 支付宝账号绑定
 */
public class MyAliPayBindActivity extends BaseTitleActivity<MainMyViewModel, ActivityMyAlipayBinding> {
    /**
     * Cached user copy; RefreshLoginUserRunnable replaces it with the reloaded data after a
     * successful bind.
     */
    UserInfoBean userInfoBean;

    public static void forward(Context context) {
        ForwardUtil.startActivity(context, MyAliPayBindActivity.class);
    }

    @Override
    protected void initVariable() {

        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        setImgTitleLeftOnClick(new TitleLeftImgOnClick() {
            @Override
            public void onClick(View view) {
                blackOnClick();
            }
        });
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        // Null values become empty text; non-null values are converted to text by string
        // concatenation.
        mBinding.etName.setText(userInfoBean.getAlipay_name() == null ? "" : "" + userInfoBean.getAlipay_name());
        mBinding.etNum.setText(userInfoBean.getAlipay_account() == null ? "" : "" + userInfoBean.getAlipay_account());

        mBinding.etName.setFocusableInTouchMode(true);
        // Focuses the name field and toggles the soft keyboard so typing can start right away.
        mBinding.etName.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        mBinding.btnComfrim.setOnClickListener(v -> {

            getBindData();
        });

    }

    @Override
    public void onBackPressed() {
        // Hardware back takes the same exit as the title arrow, returning RESULT_OK rather than
        // cancelling.
        blackOnClick();
    }

    private void blackOnClick() {
        setResultActivityData("");
    }

    private void getBindData() {
        String name = mBinding.etName.getText().toString().trim();
        if (name == null || name.equals("")) {
            ToastUtil.show("支付宝名称不能为空！");
            return;
        }
        // Fields are trimmed, so input of only spaces is rejected as empty.
        String alipay_account = mBinding.etNum.getText().toString().trim();
        if (alipay_account == null || alipay_account.equals("")) {
            ToastUtil.show("支付宝账号不能为空！");
            return;
        }

        showLoading();
        mViewModel.getBindZFBData(name, alipay_account).observe(this, response -> {

            // On success the loading indicator stays visible; the delayed runnable hides it after
            // the user reload returns. A failure hides it and shows the server message, while a
            // null response only hides it.
            if (response != null && response.code == 1) {
                new Handler().postDelayed(new RefreshLoginUserRunnable(this), 1000);
            } else {
                dissLoading();
                if (response != null) {
                    ToastUtil.show(response.msg + "");
                }
            }

        });
    }


    /**
     * Package-visible so RefreshLoginUserRunnable can end the screen; the caller receives the
     * string under the result extra with RESULT_OK.
     */
    final void setResultActivityData(String data) {
        Intent intent = new Intent();
        intent.putExtra("result", data);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected int getLayoutId() {

        return R.layout.activity_my_alipay;
    }

    @Override
    protected String setTitleText() {

        return "账号绑定";
    }
}
