/*
 * Resets either the payment password or the login password by phone verification code, with the
 * mode taken from the "type" extra that main reads. The click proxy sends type 0 to the
 * payment-password methods and type 1 to the login-password methods. Any other value does nothing.
 * The check methods copy the input fields into the phone, code, newPass and commitPass fields, and
 * the request methods then pass those fields to the view model and observe the returned results
 * with this activity as owner. A Timer counts the code button down once per second, and closeTimer
 * stops it and restores the label.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;
import android.os.Bundle;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityForgetPayPasswordBinding;
import com.obtarel.qhimserver.my.model.MainMyViewModel;

import java.util.Timer;
import java.util.TimerTask;

/**
 * des:忘记支付密码或登录密码界面
 */
public class ForgetPayPasswordActivity extends BaseTitleActivity<MainMyViewModel, ActivityForgetPayPasswordBinding> {

    //0为支付密码，1为登录密码
    private int type;
    private String phone;
    private String code;
    private String newPass;
    private String commitPass;

    /**
     * The type is stored under the key "type", the same key main reads back with a default of 0.
     */
    public static void forward(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ForwardUtil.startActivity(context, ForgetPayPasswordActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pay_password;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.forget, mViewModel);
        mBinding.setVariable(BR.forgetClick, new ForgetClickProxy());
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        // A missing extra gives 0, which selects the payment-password flow.
        type = getIntent().getIntExtra("type", 0);
        LogUtil.e("忘记密码：" + type);

    }

    /**
     * Seconds left in the countdown. closeTimer sets it back to 60.
     */
    private int count_time = 60;

    private Timer timer;
    private TimerTask task;

    /**
     * Any running timer is stopped first, so two tasks never decrement the shared count together.
     * With a delay of 0 and a period of 1000, the first tick runs at once: 60 becomes 59 and the
     * label shows "59s". On the sixtieth tick the count reaches 0 and closeTimer resets it.
     */
    public void startTime() {
        //开启计时器
        closeTimer();
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {//run方法中是定时执行的代码
                // Timer tasks run off the UI thread. The decrement and the view update are posted
                // here, so count_time is only changed on the UI thread.
                runOnUiThread(new Runnable() {//在UI线程中更新UI
                    @Override
                    public void run() {
                        count_time = count_time - 1;
                        mBinding.tvGetPhoneCode.setText(count_time + "s");
                        if (count_time <= 0) {
                            //计数完成，关闭定时器
                            closeTimer();
                        }
                    }
                });
            }
        };
        timer.schedule(task, 0, 1000);
    }


    /***关闭定时器*/
    public void closeTimer() {
        // The count and label are reset even when no timer is running, so every call restores
        // "获取验证码".
        if (timer != null) {
            timer.cancel();
            task.cancel();
            timer = null;
        }

        count_time = 60;
        mBinding.tvGetPhoneCode.setText("获取验证码");
    }

    /**
     * Passed to the layout as the forgetClick binding variable. Both methods branch on type and
     * ignore values other than 0 and 1.
     */
    public class ForgetClickProxy{

        /***获取验证码*/
        public void clickGetCode() {
            if (type == 0) {
                getPayPassCode();
            } else if (type == 1) {
                getLoginPassCode();
            }
        }

        public void clickSubmit() {
            if (type == 0) {
                editPayPass();
            } else if (type == 1) {
                editLoginPass();
            }
        }
    }

    /***设置支付密码*/
    private void editPayPass() {

        // Validation fills code, newPass and commitPass, so it must run before the request that
        // uses them.
        if (!checkPassCorrectness()) return;
        showLoading();
        //提交后关闭定时器，重新更改
        closeTimer();
        // The payment-password request sends the code and both passwords but not the phone.
        mViewModel.editPayPassByPhoneData(code, newPass, commitPass).observe(((ForgetPayPasswordActivity) mContext), response -> {
            dissLoading();
            if (response != null) {
                ToastUtil.show(response.msg);
                if (response.code == 1) {
                    finish();
                } else {
                    // If a failure message mentions the verification code, the button text is
                    // reset so a new code can be requested.
                    if (response.msg.contains("验证码")) {
                        mBinding.tvGetPhoneCode.setText("获取验证码");
                    }
                }
            } else {
                LogUtil.d("暂时没有数据");
            }
        });
    }

    /***设置登录密码*/
    private void editLoginPass() {

        if (!checkPassCorrectness()) return;
        showLoading();
        //提交后关闭定时器，重新更改
        closeTimer();
        mViewModel.forgetLoginPass(phone, code, newPass, commitPass).observe(((ForgetPayPasswordActivity) mContext), response -> {
            dissLoading();
            if (response != null) {
                ToastUtil.show(response.msg);
                if (response.code == 1) {
                    // After a login-password reset, the stored token is set to an empty string
                    // before the screen closes.
                    AppConfig.getInstance().setToken("");
                    finish();
                } else {
                    if (response.msg.contains("验证码")) {
                        mBinding.tvGetPhoneCode.setText("获取验证码");
                    }
                }
            } else {
                LogUtil.d("暂时没有数据");
            }
        });
    }

    /***检查密码输入信息*/
    private boolean checkPassCorrectness() {
        //获取输入框信息
        newPass = mBinding.etPhonePassTxt.getText().toString().trim();
        // All four inputs are read and trimmed before any check, so the fields change even when
        // validation fails.
        code = mBinding.etPhoneCodeTxt.getText().toString().trim();
        commitPass = mBinding.etPhoneComitPassTxt.getText().toString().trim();
        //判断信息
        phone = mBinding.etPhoneTxt.getText().toString().trim();
        // The checks run in order, and the first failure shows a toast and returns false. For
        // example, new "abc" with confirm "abd" passes every emptiness check and fails only the
        // final comparison.
        if (isNull(phone)) {
            ToastUtil.show("手机号不能为空！");
            return false;
        }
        if (isNull(code)) {
            ToastUtil.show("验证码不能为空！");
            return false;
        }

        if (isNull(newPass)) {
            ToastUtil.show("新密码不能为空！");
            return false;
        }

        if (isNull(commitPass)) {
            ToastUtil.show("确认密码不能为空！");
            return false;
        }
        if (!newPass.equals(commitPass)) {
            ToastUtil.show("新密码与确认密码不一致！");
            return false;
        }

        return true;
    }

    /**
     * Returns true for null or "". Because callers trim first, input made only of spaces also
     * counts as empty.
     */
    private boolean isNull(String phone) {
        if (phone == null || phone.equals("")) {
            return true;
        }
        return false;
    }

    /***获取手机验证码*/
    private void getPayPassCode() {

        // Validation sets phone, so the comparison below never calls equals on null.
        if (!checkCodeCorrectness()) return;

        //判断手机号是否是登录的手机号
        String mobile = AppConfig.getInstance().getUserInfoBean().getMobile();
        // The number must match the logged-in user's mobile, so the code is only sent to that
        // number.
        if (!phone.equals(mobile)) {
            ToastUtil.show("请填写当前登录的手机号");
            return;
        }

        showLoading();
        mViewModel.getforgetloginPassCode(phone).observe(((ForgetPayPasswordActivity) mContext), response -> {
            dissLoading();
            if (response != null) {
                if (response.code == 1) {
                    mBinding.tvGetPhoneCode.setText("验证码发送成功");
                    // The countdown starts only after a successful payment-password code request.
                    startTime();
                }
                ToastUtil.show(response.msg);
            } else {
                LogUtil.d("暂时没有数据");
            }
        });

    }

    /***获取手机验证码*/
    private void getLoginPassCode() {

        if (!checkCodeCorrectness()) return;

        //判断手机号是否是登录的手机号
        String mobile = AppConfig.getInstance().getUserInfoBean().getMobile();
        if (!phone.equals(mobile)) {
            ToastUtil.show("请填写当前登录的手机号");
            return;
        }

        showLoading();
        // Both code requests call the same view model method. This one shows the success label but
        // starts no countdown.
        mViewModel.getforgetloginPassCode(phone).observe(((ForgetPayPasswordActivity) mContext), response -> {
            dissLoading();
            if (response != null) {
                if (response.code == 1) {
                    mBinding.tvGetPhoneCode.setText("验证码发送成功");
                }

                ToastUtil.show(response.msg);
            } else {
                LogUtil.d("暂时没有数据");
            }
        });
    }

    /***检查输入的手机号*/
    private boolean checkCodeCorrectness() {
        // Only the phone field is read and checked here.
        phone = mBinding.etPhoneTxt.getText().toString().trim();
        if (isNull(phone)) {
            ToastUtil.show("手机号不能为空！");
            return false;
        }
        return true;
    }

    @Override
    protected String setTitleText() {
        return "";
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy so no further tick runs.
        closeTimer();
        super.onDestroy();
    }
}
