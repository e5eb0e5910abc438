/*
 * Creates an account from a phone number, an SMS code and two password entries, with the layout
 * calling into RegisterClickProxy. clickGetCode checks the phone, requests a code and on success
 * starts a one-second countdown on the code button label. clickSubmit validates every field and
 * the agreement checkbox, stops the countdown and posts the registration, closing the screen on
 * success. The agreement links open UserAgreementActivity with a title that selects the text it
 * loads. startTime, closeTimer and onDestroy share timer, task and count_time.
 */
package com.obtarel.qhimserver.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.http2.ApiResponse;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityRegisterBinding;
import com.obtarel.qhimserver.login.model.RegisterViewModel;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseTitleActivity<RegisterViewModel, ActivityRegisterBinding> {
    private TimerTask task;// 倒计时
    private Timer timer;
    /**
     * Seconds remaining on the code countdown; closeTimer sets it back to 60.
     */
    private int count_time = 60;
    /**
     * Flipped by the agreement row; clickSubmit refuses to register while it is false.
     */
    private boolean isAgree = false;
    ImageView iv_agreement;
    LinearLayout llayout_agreement;


    @Override
    protected String setTitleText() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.register, mViewModel);
        mBinding.setVariable(BR.registerClick, new RegisterClickProxy());
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);//设置状态栏字体颜色
        mBinding.tvWelcomeApp.setText("欢迎来到" + getResources().getString(R.string.appname));
        iv_agreement = (ImageView) findViewById(R.id.iv_agreement);
        llayout_agreement = (LinearLayout) findViewById(R.id.llayout_agreement);
        // Each tap flips isAgree and swaps the icon to match, so icon and flag stay in step from
        // their unchecked start.
        llayout_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAgree) {
                    iv_agreement.setImageResource(R.mipmap.ic_check_nol);
                    isAgree = false;
                } else {
                    iv_agreement.setImageResource(R.mipmap.ic_check_in);
                    isAgree = true;
                }
            }
        });

    }

    public class RegisterClickProxy {
        public void clickGetCode() {
            String phone = mViewModel.phone.get();
            // Numbers shorter than 11 characters are rejected before any request is sent.
            if (phone == null || phone.length() < 11) {
                ToastUtil.show("请输入正确手机号");
                return;
            }
            mViewModel.getRegisterCode().observe(((RegisterActivity) mContext), new Observer<ApiResponse<?>>() {
                @Override
                public void onChanged(ApiResponse<?> response) {
                    if (response != null) {
                        // Only code 1 starts the countdown; the server message is shown whatever
                        // the code.
                        if (response.code == 1) {
                            mBinding.tvGetPhoneCode.setText("验证码发送成功");
                            startTime();
                        }
                        ToastUtil.show(response.msg);
                    } else {
                        LogUtil.d("暂时没有数据");
                    }
                }
            });
        }

        public void clickSubmit() {
            String phone = mViewModel.phone.get();
            String code = mViewModel.code.get();
            String password = mViewModel.password.get();
            String password2 = mViewModel.password2.get();

            // The checks run in screen order and stop at the first failure; a filled form whose
            // two passwords differ stops at the mismatch toast and sends nothing.
            if (phone == null || phone.length() < 11) {
                ToastUtil.show("请输入正确手机号");
                return;
            }
            // When isNull returns true the submit ends; the string passed is the prompt for that
            // field.
            if (mViewModel.isNull(code, "请输入验证码")) {
                return;
            }
            if (mViewModel.isNull(password, "请输入密码")) {
                return;
            }
            if (mViewModel.isNull(password2, "请输入确认密码")) {
                return;
            }
            if (!password.equals(password2)) {
                ToastUtil.show("登录密码与确认密码不一致");
                return;
            }
            if (!isAgree) {
                ToastUtil.show("请勾选用户与隐私协议");
                return;
            }
            // Stops the countdown and resets the button label before the registration request.
            closeTimer();
            mViewModel.registerAccount().observe(((RegisterActivity) mContext), new Observer<ApiResponse<?>>() {
                @Override
                public void onChanged(ApiResponse<?> response) {
                    if (response != null) {
                        ToastUtil.show(response.msg);
                        if (response.code == 1) {//注册成功结束当前页面
                            finish();
                        } else {
                            // A failure whose message mentions 验证码 sets the button label back to
                            // its request text.
                            if (response.msg.contains("验证码")) {
                                mBinding.tvGetPhoneCode.setText("获取验证码");
                            }
                        }
                    } else {
                        LogUtil.d("暂时没有数据");
                    }
                }
            });
        }

        public void clickUserAgreement() {
            Bundle bundle = new Bundle();
            // The title must match exactly: UserAgreementActivity loads the user agreement only
            // for "用户协议" and loads the privacy policy for anything else.
            bundle.putString("title","用户协议");
            UserAgreementActivity.forward(mContext,bundle);
        }

        public void clickPrivacyPolicy() {
            Bundle bundle = new Bundle();
            bundle.putString("title","隐私政策");
            UserAgreementActivity.forward(mContext,bundle);
        }

    }

    /**
     * 倒计时
     */
    public void startTime() {
        // Stops any older Timer so two never tick at once.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // The tick is posted to the UI thread because Timer runs tasks on its own thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // From 60 the label runs "59s" down to "1s"; at 0, closeTimer restores 60
                        // and "获取验证码".
                        count_time = count_time - 1;
                        mBinding.tvGetPhoneCode.setText(count_time + "s");
                        if (count_time <= 0) {
                            closeTimer();
                        }
                    }
                });
            }
        };
        // The first tick runs immediately, then one follows every 1000 ms.
        timer.schedule(task, 0, 1000);
    }

    /**
     * 关闭计时器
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

    @Override
    protected void onDestroy() {
        // Stopping the timer here keeps ticks from being posted after teardown.
        closeTimer();
        super.onDestroy();
    }
}
