/*
 * Drives the login screen, which offers two modes: phone plus password, or phone plus SMS code.
 * Layout clicks reach the inner click proxy through data binding, and the entered values are read
 * from the view model. A successful server login stores the token, fetches the user profile and
 * signs in to Tencent IM, then opens MainActivity. Four pieces of shared state steer the flow:
 * isAgree gates submission, showView picks the login branch, doubleOnClick blocks re-entry while a
 * request is pending, and a one-second Timer counts down the code button label.
 */
package com.obtarel.qhimserver.login.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obtarel.base_library.base.activity.BaseMVVMActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.base_library.util.ViewManager;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.constant.Const;
import com.obtarel.common_library.login.GenerateTestUserSig;
import com.obtarel.common_library.util.WxInfoBean;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityLoginBinding;
import com.obtarel.qhimserver.home.activity.MainActivity;
import com.obtarel.qhimserver.login.model.LoginAccountViewModel;
import com.obtarel.qhimserver.utils.Tools;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends BaseMVVMActivity<LoginAccountViewModel, ActivityLoginBinding> {
    /**
     * Flipped only by the agreement row's click listener. Both login branches refuse to submit
     * while it is false.
     */
    private boolean isAgree =false;
    /**
     * Written by the two view-switch methods and read by clickSubmit to choose the login branch.
     */
    private int showView = 0;//0-帐号密码 1-短信验证码
    /**
     * Seconds left on the code countdown. Each timer tick lowers it by one, and closeTimer resets
     * it to 60.
     */
    private int count_time = 60;
    private TimerTask task;
    private Timer timer;
    /**
     * Set true just before a login request starts. It is cleared on every failure path and on IM
     * login success, and clickSubmit returns at once while it is true.
     */
    boolean doubleOnClick;

    WxInfoBean infoBean;

    ImageView iv_agreement;
    LinearLayout llayout_agreement;

    /**
     * Time of the last back press that showed the exit hint, used with the 2000 ms window in
     * onKeyDown.
     */
    private long lastTime = 0;
    private final long intervalTime = 2 * 1000;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initVariable() {
        //5: 视图模型变量，6: 点击代理变量
        mBinding.setVariable(BR.loginAccount, mViewModel);
        // The layout calls this proxy's public methods as its click handlers.
        mBinding.setVariable(BR.loginClick, new LoginClickProxy());
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        mBinding.tvWelcomeApp.setText(("欢迎来到" + getResources().getString(R.string.appname)));
        //默认使用账号密码登录方式
        mBinding.rlAccountPassword.setVisibility(View.VISIBLE);
        mBinding.rlVerificationCode.setVisibility(View.GONE);

        iv_agreement = (ImageView) findViewById(R.id.iv_agreement);
        llayout_agreement = (LinearLayout) findViewById(R.id.llayout_agreement);

        // The checkbox image and isAgree always flip together, so the icon shows the current
        // agreement state.
        llayout_agreement.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(isAgree){
                    iv_agreement.setImageResource(R.mipmap.ic_check_nol);
                    isAgree = false;
                }else{
                    iv_agreement.setImageResource(R.mipmap.ic_check_in);
                    isAgree = true;
                }
            }
        });
    }

    /**
     * Opens the agreement page; the page title travels in the bundle under the key "title".
     */
    public void clickUserAgreement(){
        Bundle bundle = new Bundle();
        bundle.putString("title", "用户协议");
        UserAgreementActivity.forward(mContext, bundle);
    }

    public void clickPrivacyPolicy(){
        Bundle bundle = new Bundle();
        bundle.putString("title", "隐私政策");
        UserAgreementActivity.forward(mContext, bundle);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * 获取验证码倒计时
     */
    public void startTime() {
        // Cancelling the old timer keeps two tasks from both lowering count_time. count_time is
        // not reset here, so a restart during a countdown carries on from the current value.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so the view update is posted to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //每隔1000 ms执行一次
                        count_time = count_time - 1;
                        mBinding.tvYanzhengmaMsg.setText(count_time + "s");
                        // Starting from 60, the first tick shows "59s". After 59 more ticks it
                        // shows "0s", and closeTimer then restores 60 and the original label.
                        if (count_time <= 0) {
                            closeTimer();
                        }
                    }

                });
            }
        };

        // Zero delay makes the first decrement happen at once, then once per 1000 ms.
        timer.schedule(task, 0, 1000);
    }

    /**
     * 停止获取验证码倒计时
     */
    public void closeTimer() {
        // The null check lets this be called when no countdown is running, as onDestroy,
        // clickForGet, clickRegister and SMS submit do. startTime sets task together with timer,
        // so task is non-null here.
        if (timer != null) {
            timer.cancel();
            task.cancel();
            timer = null;
        }
        // The reset runs even without an active timer, so the label always returns to "获取验证码".
        count_time = 60;
        mBinding.tvYanzhengmaMsg.setText(("获取验证码"));
    }

    private void loginIM() {
        // The activity is the lifecycle owner, so the observer only receives updates while the
        // activity is active and is removed when it is destroyed.
        mViewModel.getLoginUserData().observe((LoginActivity) mContext, response -> {//获取用户信息
            if (response != null) {
                if (response.code == 1) {
                    AppConfig.getInstance().setUserInfoBean(response.data);
                    // In test mode the identifier is fixed and the signature is generated locally.
                    // Otherwise both come from the response, and the identifier is then replaced
                    // by the user id as a string.
                    String identifier = Const.TIM_SERVER_TEST ? "wxj" : response.data.getUserSig();
                    String userSig = Const.TIM_SERVER_TEST ? GenerateTestUserSig.genTestUserSig(identifier) : response.data.getUserSig();
                    if (!Const.TIM_SERVER_TEST)
                        identifier = response.data.getId() + "";
                    // Both IM callbacks hide the loading view and clear doubleOnClick, so the
                    // button works again after a failure.
                    TUIKit.login(identifier, userSig, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            //此处有登录成功的回调
                            dissLoading();
                            //登录成功后把自己资料中的生日设置为0
                            HashMap<String, Object> profileParam = new HashMap<>();
                            // Sets the birthday profile field to 0. The outcome is only logged,
                            // and navigation does not wait for it.
                            profileParam.put("Tag_Profile_IM_BirthDay", 0);
                            TIMFriendshipManager.getInstance().modifySelfProfile(profileParam, new TIMCallBack() {
                                @Override
                                public void onError(int code, String desc) {
                                    LogUtil.e("设置上线失败！");
                                }

                                @Override
                                public void onSuccess() {
                                    LogUtil.e("设置上线成功！");
                                }
                            });
                            doubleOnClick = false;
                            LogUtil.e("登录成功");
                            // Finishing removes the login screen from the back stack once
                            // MainActivity opens.
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            finish();
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            LogUtil.e("登录失败" + errCode + errMsg);
                            dissLoading();
                            ToastUtil.show("腾讯TIM登录失败" + errCode + errMsg);
                            doubleOnClick = false;
                        }
                    });
                } else {
                    // Any server code other than 1 ends the flow with the server's message.
                    dissLoading();
                    doubleOnClick = false;
                    ToastUtil.show(response.msg);
                }
            } else {
                // A null response means the profile request produced no data. The flow ends with a
                // generic failure toast.
                dissLoading();
                doubleOnClick = false;
                ToastUtil.show("获取用户信息失败");
                LogUtil.d("暂时没有数据");
            }

        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long currentTime = System.currentTimeMillis();
                // A first press, or any press 2000 ms or more after the last hint, shows the hint
                // and returns false without calling super, so the screen stays. For example, with
                // a hint at 0 ms, a press at 1500 ms exits, while a press at 2500 ms shows the
                // hint again.
                if ((currentTime - lastTime) >= intervalTime) {
                    lastTime = currentTime;
                    toast("再按一次退出程序");
                    return false;
                } else {
                    // The exit call is followed by the fall-through to super.onKeyDown.
                    ViewManager.getInstance().exitApp(mContext);
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer keeps queued ticks from updating the binding after the activity is
        // gone.
        closeTimer();
        super.onDestroy();
    }

    public class LoginClickProxy {
        //忘记密码
        public void clickForGet() {
            // Resets the countdown before leaving the screen.
            closeTimer();
            openActivity(ForgetPasswordActivity.class, null);
        }

        //切换到账号登录视图
        public void clickAccountPasswordView() {
            showView = 0;
            mBinding.rlAccountPassword.setVisibility(View.VISIBLE);
            mBinding.rlVerificationCode.setVisibility(View.GONE);
            mBinding.tvForgetTxt.setVisibility(View.VISIBLE);
            mBinding.tvItem1.setTextColor(getResources().getColor(R.color.select_item_color));
            // setCompoundDrawables draws using the drawable's bounds, so the bounds are set from
            // its minimum size first.
            Drawable drawable = getResources().getDrawable(R.drawable.line_login_color_blue);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBinding.tvItem1.setCompoundDrawables(null, null, null, drawable);
            mBinding.tvItem1.setTextSize(18);
            mBinding.tvItem2.setTextColor(getResources().getColor(R.color.noselect_item_color));
            mBinding.tvItem2.setCompoundDrawables(null, null, null, getResources().getDrawable(R.drawable.line_login_color_transparent));
            mBinding.tvItem2.setTextSize(15);
        }

        //切换到验证码登录视图
        public void clickVerificationCodeView() {
            // Moves the blue underline and the larger text to the second tab, and hides the
            // forget-password link that only applies to password login.
            showView = 1;
            mBinding.rlAccountPassword.setVisibility(View.GONE);
            mBinding.rlVerificationCode.setVisibility(View.VISIBLE);
            mBinding.tvForgetTxt.setVisibility(View.GONE);
            mBinding.tvItem1.setTextColor(getResources().getColor(R.color.noselect_item_color));
            Drawable drawable = getResources().getDrawable(R.drawable.line_login_color_blue);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBinding.tvItem1.setCompoundDrawables(null, null, null, getResources().getDrawable(R.drawable.line_login_color_transparent));
            mBinding.tvItem1.setTextSize(15);
            mBinding.tvItem2.setTextColor(getResources().getColor(R.color.select_item_color));
            mBinding.tvItem2.setCompoundDrawables(null, null, null, drawable);
            mBinding.tvItem2.setTextSize(18);
        }

        //登录功能
        public void clickSubmit() {
            // A fresh UUID is stored on every tap, even when the double-click guard then returns.
            mViewModel.identifier.set(Tools.getUUID());
            if (doubleOnClick)
                return;
            if (showView == 0) {//账号密码登录
                String phone = mViewModel.phone.get();
                String password = mViewModel.password.get();
                if(isAgree == false){
                    ToastUtil.show("请勾选用户与隐私协议");
                    return;
                }
                // Only a minimum length of 11 is checked; the format of the number is not
                // validated.
                if(phone == null || phone.length() < 11){
                    ToastUtil.show("请输入正确手机号");
                    return;
                }
                if(password == null || password.isEmpty() ){
                    ToastUtil.show("请输入密码");
                    return;
                }

                showLoading();
                doubleOnClick = true;
                mViewModel.submitLoginAccount()
                        .observe((LoginActivity) mContext, voidApiResponse -> {
                            // Code 1009 is checked first: it shows the server message and sends
                            // the user to the SMS login screen.
                            if (voidApiResponse.code == 1009) {
                                dissLoading();
                                toast(voidApiResponse.msg);
                                doubleOnClick = false;
                                LoginBySMSActivity.forward(LoginActivity.this);
                                return;
                            }
                            if (voidApiResponse.code != 1) {
                                dissLoading();
                                toast(voidApiResponse.msg);
                                doubleOnClick = false;
                                return;
                            }
                            // The password path stores the phone and password as well as the
                            // token. The token must be saved before loginIM requests the profile.
                            AppConfig.getInstance().setUserAccount(mViewModel.phone.get());
                            AppConfig.getInstance().setUserPassword(mViewModel.password.get());
                            AppConfig.getInstance().setToken(voidApiResponse.data.getToken());
                            loginIM();

                        });


            } else {//短信登录
                String phone = mViewModel.phone2.get();
                String code = mViewModel.code.get();
                // Here the field checks come before the agreement check, the reverse of the
                // password branch. The code must have at least 4 characters.
                if (phone == null || phone.length() < 11 || code == null || code.length() < 4) {
                    toast("请填写登录信息");
                    return;
                }
                if (!isAgree) {
                    ToastUtil.show("请勾选用户与隐私协议");
                    return;
                }
                showLoading();
                // Submitting stops any running countdown and restores the code button label.
                closeTimer();

                doubleOnClick = true;
                mViewModel.submitLoginCode()
                        .observe((LoginActivity) mContext, voidApiResponse -> {
                            if (voidApiResponse.code != 1) {
                                dissLoading();
                                ToastUtil.show(voidApiResponse.msg);
                                doubleOnClick = false;
                                return;
                            }
                            // The SMS path stores only the token before moving on to the IM login.
                            AppConfig.getInstance().setToken(voidApiResponse.data.getToken());
                            loginIM();
                        });
            }
        }

        //去注册页面
        public void clickRegister() {
            closeTimer();
            openActivity(RegisterActivity.class, null);
        }

        //用户协议
        public void clickUserAgreement() {
            Bundle bundle = new Bundle();
            bundle.putString("title", "用户协议");
            UserAgreementActivity.forward(mContext, bundle);
        }

        //隐私政策
        public void clickPrivacyPolicy() {
            Bundle bundle = new Bundle();
            bundle.putString("title", "隐私政策");
            UserAgreementActivity.forward(mContext, bundle);
        }

        /**
         * Checks phone2, then requests a code. On success it shows the server message, starts the
         * countdown and posts true to isGetCodeSuccess; any other code posts false.
         */
        public void clkickGetCode() {
            LogUtil.d("点击获取验证码");
            //请求验证码
            String phone = mViewModel.phone2.get();
            if (phone == null || phone.length() < 11) {
                ToastUtil.show("请输入正确手机号");
                return;
            }
            mViewModel.getLoginCode()
                    .observe((LoginActivity) mContext, response -> {
                        try {
                            // A null response is ignored without any message to the user.
                            if (response == null) return;
                            ToastUtil.show(response.msg);
                            if (response.code != 1) {
                                mViewModel.isGetCodeSuccess.postValue(false);
                            } else {
                                mBinding.tvYanzhengmaMsg.setText(("验证码发送成功"));
                                startTime();
                                mViewModel.isGetCodeSuccess.postValue(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    });
        }


    }

}
