/*
 * Signs a user in with a phone number and SMS code, then logs into Tencent IM and opens
 * MainActivity. The layout calls into LoginSMSClickProxy: clkickGetCode requests a code and, on
 * success, starts a one-second countdown on the code label. clickSubmit posts phone and code and
 * stores the returned token, then loginIM fetches the profile and calls TUIKit.login.
 * doubleOnClick blocks repeat submits from the moment a request starts until an outcome arrives.
 * startTime and closeTimer share timer, task and count_time, and closeTimer also runs on submit
 * and in onDestroy.
 */
package com.obtarel.qhimserver.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.constant.Const;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.common_library.http2.ApiResponse;
import com.obtarel.common_library.login.GenerateTestUserSig;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityLoginSmsBinding;
import com.obtarel.qhimserver.home.activity.MainActivity;
import com.obtarel.qhimserver.login.model.LoginSMSViewModel;
import com.obtarel.qhimserver.utils.Tools;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 验证码登录
 */
public class LoginBySMSActivity extends BaseTitleActivity<LoginSMSViewModel, ActivityLoginSmsBinding> {
    /**
     * task and timer belong together: startTime creates both, and closeTimer cancels both and
     * nulls timer, which marks the countdown as stopped.
     */
    private TimerTask task;// 倒计时
    private Timer timer;
    private boolean isAgree = false;
    LinearLayout llayout_agreement;
    private int showView = 0;
    /**
     * Seconds left on the countdown; each tick subtracts one and closeTimer puts it back to 60.
     */
    private int count_time = 60;
    /**
     * True while a login request chain is in flight; every failure branch and the IM success
     * branch set it back to false.
     */
    boolean doubleOnClick;


    public static void forward(Context context) {
        Bundle bundle = new Bundle();
        ForwardUtil.startActivity(context, LoginBySMSActivity.class, bundle);
    }

    @Override
    protected void initVariable() {
        // Binds the view model and a click proxy into the layout, so the layout's fields and click
        // handlers reach LoginSMSClickProxy.
        mBinding.setVariable(BR.loginsms, mViewModel);
        mBinding.setVariable(BR.loginsmsClick, new LoginSMSClickProxy());
    }

    @Override
    protected String setTitleText() {
        return "手机验证";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_sms;
    }

    @Override
    protected void main() {
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before teardown so the Timer thread does not keep posting label
        // updates to a finished activity.
        closeTimer();
        super.onDestroy();
    }


    /**
     * As an inner class it reads and writes the activity's fields, binding and view model
     * directly.
     */
    public class LoginSMSClickProxy {
        public void clickSubmit() {
            // A fresh identifier is written on every tap, even one that the repeat-tap check then
            // ignores.
            mViewModel.identifier.set(Tools.getUUID());//获取一个唯一标识
            if (doubleOnClick) return;
            String phone = mViewModel.phone2.get();
            String code = mViewModel.code.get();
            // Accepts phones of 11 or more characters and codes of 4 or more; a 10-digit phone or
            // a 3-digit code only shows a toast.
            if (phone == null || phone.length() < 11 || code == null || code.length() < 4) {
                toast("请填写登录信息");
                return;
            }
            showLoading();
            // Stopping the countdown here also resets the label to its request text.
            closeTimer();
            doubleOnClick = true;
            mViewModel.submitLoginCode().observe(((LoginBySMSActivity) mContext), new Observer<ApiResponse<UserInfoBean>>() {
                @Override
                public void onChanged(ApiResponse<UserInfoBean> response) {
                    // Any code other than 1 is a failure: the loading view is hidden, the server
                    // message is shown and another submit is allowed.
                    if (response.code != 1) {
                        //登录失败
                        dissLoading();
                        ToastUtil.show(response.msg);
                        doubleOnClick = false;
                        return;
                    }else {
                        // The token is stored before loginIM runs, so the profile request always
                        // comes after it.
                        AppConfig.getInstance().setToken(response.data.getToken());
                        loginIM();
                    }
                }
            });
        }

        private void loginIM() {
            mViewModel.getLoginUserData().observe(((LoginBySMSActivity) mContext), new Observer<ApiResponse<UserInfoBean>>() {
                @Override
                public void onChanged(ApiResponse<UserInfoBean> userInfoBeanApiResponse) {
                    if (userInfoBeanApiResponse != null) {
                        if (userInfoBeanApiResponse.code == 1) {
                            AppConfig.getInstance().setUserInfoBean(userInfoBeanApiResponse.data);
                            // With Const.TIM_SERVER_TEST set, the fixed id "wxj" and a locally
                            // generated test signature are used; otherwise the server user id as a
                            // string and the signature it returned.
                            String userId = Const.TIM_SERVER_TEST ? "wxj" : "" + userInfoBeanApiResponse.data.getId();
                            String UserSig = Const.TIM_SERVER_TEST ? GenerateTestUserSig.genTestUserSig("wxj") : userInfoBeanApiResponse.data.getUserSig();
                            TUIKit.login(userId, UserSig, new IUIKitCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    dissLoading();
                                    //设置上线
                                    HashMap<String, Object> profileMap = new HashMap<>();
                                    profileMap.put("Tag_Profile_IM_BirthDay", 0);
                                    // The result of this profile update is only logged; the
                                    // navigation below does not wait for it.
                                    TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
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
                                    // Calling finish after starting MainActivity removes this
                                    // screen from the back stack.
                                    startActivity(new Intent(LoginBySMSActivity.this, MainActivity.class));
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
                            dissLoading();
                            doubleOnClick = false;
                            ToastUtil.show(userInfoBeanApiResponse.msg);
                        }
                    } else {
                        // A null response is handled as a failed profile fetch.
                        dissLoading();
                        doubleOnClick = false;
                        ToastUtil.show("获取用户信息失败");
                        LogUtil.d("暂时没有数据");
                    }
                }
            });
        }

        public void clkickGetCode() {
            LogUtil.d("点击获取验证码");
            String phone = mViewModel.phone2.get();
            // Uses the same 11-character minimum as submit; no request is sent for a shorter
            // number.
            if (phone == null || phone.length() < 11) {
                ToastUtil.show("请输入正确手机号");
                return;
            }
            mViewModel.getLoginCode().observe(((LoginBySMSActivity) mContext), new Observer<ApiResponse<Object>>() {
                @Override
                public void onChanged(ApiResponse<Object> response) {
                    // Exceptions while handling the response are printed and swallowed, leaving
                    // the page as it was.
                    try {
                        if (response == null) return;
                        ToastUtil.show(response.msg);
                        // The server message is shown for both outcomes; isGetCodeSuccess is set
                        // with postValue, so observers receive it on a later main-thread pass.
                        if (response.code != 1) {
                            mViewModel.isGetCodeSuccess.postValue(false);
                        } else {
                            mBinding.tvYanzhengmaMsg.setText("验证码发送成功");
                            startTime();
                            mViewModel.isGetCodeSuccess.postValue(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * 倒计时
     */
    public void startTime() {
        // Cancels any running countdown and resets count_time to 60 first, so two timers never run
        // at once and an old count is never resumed.
        closeTimer();
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // Timer runs its task on a background thread; the work is posted to the UI thread
                // so that only the UI thread touches the count and the TextView.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // From 60, the first tick (at delay 0) shows "59s" and the 59th shows
                        // "1s". The 60th reaches 0, and closeTimer at once replaces its "0s" with
                        // the reset label.
                        count_time = count_time - 1;
                        mBinding.tvYanzhengmaMsg.setText(count_time + "s");
                        if (count_time <= 0) {
                            closeTimer();
                        }
                    }
                });
            }
        };
        timer.schedule(task, 0, 1000);
    }

    /**
     * 关闭计时器
     */
    public void closeTimer() {
        // timer doubles as the running flag; task is cancelled only when a timer exists, since
        // startTime sets both together.
        if (timer != null) {
            timer.cancel();
            task.cancel();
            timer = null;
        }
        // These resets happen even when nothing was running, so any call restores 60 and the
        // request label.
        count_time = 60;
        mBinding.tvYanzhengmaMsg.setText("获取验证码");
    }
}
