/*
 * Screen for resetting the login password by phone verification code, which then logs the user
 * straight back in. The user first asks for a code, which starts a 60-second countdown on the code
 * button. On submit the code runs a chain of observed LiveData calls: reset the password, log in
 * with the new password and store the account, password and token in AppConfig, fetch the user
 * info, then log into Tencent IM through TUIKit. When the IM login succeeds, the screen opens
 * MainActivity and finishes. The loading indicator stays up through the whole chain, and each
 * failure branch hides it.
 */
package com.obtarel.qhimserver.login.activity;

import android.content.Intent;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.constant.Const;
import com.obtarel.common_library.login.GenerateTestUserSig;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityLoginForgetPasswordBinding;
import com.obtarel.qhimserver.home.activity.MainActivity;
import com.obtarel.qhimserver.login.model.ForgetPasswordViewModel;
import com.obtarel.qhimserver.utils.Tools;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ForgetPasswordActivity extends BaseTitleActivity<ForgetPasswordViewModel, ActivityLoginForgetPasswordBinding> {

    /**
     * Seconds left on the countdown. Only closeTimer resets it to 60.
     */
    private int count_time = 60;
    private Timer timer;
    private TimerTask task;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_forget_password;
    }

    @Override
    protected void main() {

    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.forget, mViewModel);
        mBinding.setVariable(BR.forgetClick, new ForgetClickProxy());
    }

    /**
     * The old timer is cancelled so that two tasks never decrement the count together. count_time
     * is not reset here, so a restart carries on from the current value.
     */
    public void startTime() {
        if (timer != null) {
            timer.cancel();
            task.cancel();
        }
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so changes to the count and the
                // view are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        count_time = count_time - 1;
                        mBinding.tvGetPhoneCode.setText(count_time + "s");
                        if (count_time <= 0) {
                            closeTimer();
                        }
                    }
                });
            }
        };
        // With no initial delay and a 1000 ms period, the first tick shows "59s" at once. After 60
        // ticks the count reaches 0, and closeTimer puts the original label back.
        timer.schedule(task, 0, 1000);
    }

    /**
     * The count and label are reset even when no timer is running, so submit and onDestroy can
     * call this without checking.
     */
    public void closeTimer() {
        if (timer != null) {
            timer.cancel();
            task.cancel();
            timer = null;
        }
        count_time = 60;
        mBinding.tvGetPhoneCode.setText("获取验证码");

    }

    public class ForgetClickProxy {

        public void clickGetCode() {
            String phone = mViewModel.phone.get();
            // Only the length is checked, so any text of 11 or more characters passes.
            if (phone == null || phone.length() < 11){
                ToastUtil.show("请输入正确手机号");
                return;
            }
            mViewModel.getRegisterCode().observe((ForgetPasswordActivity) ForgetPasswordActivity.this.mContext, response -> {
                if (response != null) {
                    // Only code 1 starts the countdown. The server message is shown for every
                    // non-null response.
                    if (response.code == 1) {
                        mBinding.tvGetPhoneCode.setText("验证码发送成功");
                        startTime();
                    }
                    ToastUtil.show(response.msg);
                } else {
                    LogUtil.d("暂时没有数据");
                }
            });
        }

        public void clickSubmit() {
            String phone = mViewModel.phone.get();
            String code = mViewModel.code.get();
            String password = mViewModel.password.get();
            String password2 = mViewModel.password2.get();
            if (phone == null || phone.length() < 11){
                ToastUtil.show("请输入正确手机号");
                return;
            }
            if (mViewModel.isNull(code, "请输入验证码")) return;
            if (mViewModel.isNull(password, "请输入密码")) return;
            if (mViewModel.isNull(password2, "请输入确认密码")) return;
            if (!password.equals(password2)){
                ToastUtil.show("登录密码与确认密码不一致");
                return;
            }

            showLoading();
            // The countdown stops before submitting, which gives the button back its label.
            closeTimer();
            // A new identifier is set just before the reset request, so every submit sends a fresh
            // value.
            mViewModel.identifier.set(Tools.getUUID());
            mViewModel.forgetLoginPass().observe((ForgetPasswordActivity) ForgetPasswordActivity.this.mContext, response -> {
                if (response != null) {
                    if (response.code == 1) {
                        // After the reset succeeds, the code logs in with the same phone and
                        // password. Loading is only hidden on failure here, because loginIM hides
                        // it when the chain ends.
                        mViewModel.submitLoginAccount().observe((ForgetPasswordActivity) ForgetPasswordActivity.this.mContext, response1 -> {
                            if (response1.code == 1){
                                AppConfig.getInstance().setUserAccount(mViewModel.phone.get());
                                AppConfig.getInstance().setUserPassword(mViewModel.password.get());
                                AppConfig.getInstance().setToken(response1.data.getToken());
                                loginIM();
                            }else {
                                dissLoading();
                                toast(response1.msg);
                            }
                        });
                    }
                    // This check runs whatever the response code is. A message that mentions the
                    // verification code hides loading and resets the label, and any other non-1
                    // code hides loading and shows the message.
                    if (response.msg.contains("验证码")){
                        dissLoading(); mBinding.tvGetPhoneCode.setText("获取验证码");
                    } else if (response.code != 1) {
                        dissLoading();
                        toast(response.msg);
                    }
                } else {
                    dissLoading();
                    LogUtil.d("暂时没有数据");
                }
            });

        }
    }

    private void loginIM() {
        // The fetched user info is stored in AppConfig before the IM login, whether or not that
        // login then succeeds.
        mViewModel.getLoginUserData().observe((ForgetPasswordActivity) mContext, response -> {
            if (response != null){
                if (response.code == 1){
                    AppConfig.getInstance().setUserInfoBean(response.data);
                    String identifier = "demo_user";
                    String signature;
                    // In test mode the identifier stays fixed and the signature is made locally.
                    // Otherwise the server's signature is used, with the user id turned into a
                    // string as the identifier.
                    if (Const.TIM_SERVER_TEST){
                        signature = GenerateTestUserSig.genTestUserSig(identifier);
                    }else { //正式服
                        signature = response.data.getUserSig();
                        identifier = response.data.getId() + "";
                    }
                    TUIKit.login(identifier, signature, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            dissLoading();
                            //设置保持上线
                            Map<String, Object> custom = new HashMap<>();
                            custom.put("Tag_Profile_IM_BirthDay", 0);
                            // The result of the profile update is only logged. Moving on to
                            // MainActivity does not wait for it.
                            TIMFriendshipManager.getInstance().modifySelfProfile(custom, new TIMCallBack() {
                                @Override
                                public void onError(int code, String desc) {
                                    LogUtil.e("设置上线失败！");
                                }

                                @Override
                                public void onSuccess() {
                                    LogUtil.e("设置上线成功！");
                                }
                            });
                            LogUtil.e(  "登录成功");
                            startActivity(new Intent(ForgetPasswordActivity.this, MainActivity.class));
                            finish();
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            LogUtil.e("登录失败" + errCode + errMsg);
                            dissLoading();
                            ToastUtil.show("腾讯TIM登录失败" + errCode + errMsg);
                        }
                    });
                }else {
                    dissLoading();
                    ToastUtil.show(response.msg);
                }
            }else {
                dissLoading();
                ToastUtil.show("获取用户信息失败");
                LogUtil.d("暂时没有数据");
            }
        });
    }


    @Override
    protected void onDestroy() {
        // The timer is stopped before destruction so that no later tick touches the binding of a
        // destroyed activity.
        closeTimer();
        super.onDestroy();
    }

    @Override
    protected String setTitleText() {
        return "";
    }
}
