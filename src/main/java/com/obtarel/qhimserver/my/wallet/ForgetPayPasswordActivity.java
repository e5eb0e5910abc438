/*
 * Screen that resets either the pay password (type 0) or the login password (type 1) by phone
 * verification code. Router.injectParams in initView fills type from the intent, and both click
 * listeners branch on it. The code button checks the phone field, compares it with the logged-in
 * user's mobile and then requests a code. On success the pay-password branch also starts a
 * 60-second countdown on the button label. The submit button checks all four fields and posts the
 * change. The check methods store trimmed input in shared fields that the request builders then
 * read, so a check has to run before each request map is built.
 */
package com.obtarel.qhimserver.my.wallet;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.common.bean.BaseObjectBean;
import com.common.bean.UserInfoBean;
import com.common.constants.AppConfig;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class ForgetPayPasswordActivity extends BaseActivity {

    @BindView(R.id.et_phone_txt)
    EditText etPhoneTxt;

    @BindView(R.id.et_phone_code_txt)
    EditText etPhoneCodeTxt;

    @BindView(R.id.et_phone_pass_txt)
    EditText etPhonePassTxt;

    @BindView(R.id.et_phone_comit_pass_txt)
    EditText etPhoneComitPassTxt;

    @BindView(R.id.tv_get_phone_code)
    TextView tvGetPhoneCode;


    /**
     * Chooses the flow: 0 is the pay password and 1 is the login password. It stays 0 when the
     * intent carries no extra. Any other value passes validation but sends no request from either
     * button.
     */
    int type;
    /**
     * Trimmed copies of the four inputs. The check methods refresh them, and editPayPass,
     * editLoginPass and the code requests read them.
     */
    private String newPass, code, commitPass, phone;


    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pay_password;
    }

    @Override
    public String setTitleText() {
        return "忘记支付密码";
    }

    @Override
    public void initView() {
        // This must run before any click is handled, so that type holds the intent value instead
        // of the default 0.
        Router.injectParams(this);
        MyStatusBarUtil.setStatusFontDark(mActivity);
    }


    @Override
    public void initListener() {
        super.initListener();


        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Validation shows a toast and stops the click on the first empty or mismatched field.
            if (!checkPassCorrectness()) return;
            if (type == 0) {
                editPayPass();
            } else if (type == 1) {
                editLoginPass();
            }
        });


        tvGetPhoneCode.setOnClickListener(v -> {
            // Only the phone field is required before a code can be requested.
            if (!checkCodeCorrectness()) return;
            if (type == 0) {
                getPayPassCode();
            } else if (type == 1) {
                getLoginPassCode();
            }
        });
    }


    private Timer timer;
    private TimerTask task;
    /**
     * Seconds left in the code countdown. closeTimer resets it to 60.
     */
    private int count_time = 60;

    public void startTime() {
        // Cancels any countdown already running, so two timers never decrement count_time
        // together.
        closeTimer();
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so the counter and the label
                // are updated on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: the first tick runs at once and shows "59s". After 59 more
                        // ticks the count reaches 0, "0s" is replaced by closeTimer's "获取验证码", and
                        // the count is back at 60.
                        count_time -= 1;
                        tvGetPhoneCode.setText(count_time + "s");
                        if (count_time <= 0) {
                            closeTimer();
                        }
                    }
                });
            }
        };
        // No initial delay, then one tick every 1000 ms.
        timer.schedule(task, 0, 1000);
    }

    /**
     * 关闭倒计时
     */
    public void closeTimer() {
        // Skips cancelling when no countdown is running. startTime assigns task together with
        // timer, so task is set whenever timer is.
        if (timer != null) {
            timer.cancel();
            task.cancel();
            timer = null;
        }
        // The count and the label are reset even when no timer was running.
        count_time = 60;
        tvGetPhoneCode.setText("获取验证码");
    }


    /**
     * 验证
     */
    private boolean checkPassCorrectness() {
        // Re-reads all four fields on every call. The checks run in order: phone, code, new
        // password, confirmation, then exact equality of the trimmed new and confirmed passwords.
        // The first failure returns false.
        newPass = etPhonePassTxt.getText().toString().trim();
        code = etPhoneCodeTxt.getText().toString().trim();
        commitPass = etPhoneComitPassTxt.getText().toString().trim();
        phone = etPhoneTxt.getText().toString().trim();

        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("手机号不能为空！");
            return false;
        }

        if (StringUtils.isEmpty(code)) {
            ToastUtils.showShort("验证码不能为空！");
            return false;
        }

        if (StringUtils.isEmpty(newPass)) {
            ToastUtils.showShort("新密码不能为空！");
            return false;
        }

        if (StringUtils.isEmpty(commitPass)) {
            ToastUtils.showShort("确认密码不能为空！");
            return false;
        }

        if (!newPass.equals(commitPass)) {
            ToastUtils.showShort("新密码与确认密码不一致！");
            return false;
        }
        return true;
    }


    private boolean checkCodeCorrectness() {
        // Refreshes only phone. The other shared fields keep whatever the last full check stored.
        phone = etPhoneTxt.getText().toString().trim();

        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("手机号不能为空！");
            return false;
        }

        return true;
    }


    /**
     * 修改支付密码
     */
    private void editPayPass() {
        // Re-checks, so the shared fields hold the current text even when this method is called
        // without the click listener.
        if (!checkPassCorrectness()) return;
        // Stops any countdown and restores the label before the change is submitted.
        closeTimer();
        HashMap<String, Object> map = new HashMap<>();
        // The pay-password body carries code, pay_pass and repay_pass only, with no mobile number.
        map.put("code", code);//验证码
        map.put("pay_pass", newPass);//新密码
        map.put("repay_pass", commitPass);//确认密码

        // Results are observed on the main thread, so the callbacks can touch views and dialogs.
        // onSubscribe opens the progress dialog, and both outcomes dismiss it.
        RetrofitClient.getInstance().getApi()
                .editPayPassByPhoneData(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean bean) {
                        dismissProgressDialog();
                        LogUtils.d("修改支付密码");
                        ToastUtils.showShort(bean.msg);
                        // When the server message mentions the verification code, the label is
                        // reset. The activity then closes whatever the message says.
                        if (bean.msg.contains("验证码")) {
                            tvGetPhoneCode.setText("获取验证码");
                        }
                        finish();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * 修改登录密码
     */
    private void editLoginPass() {
        if (!checkPassCorrectness()) return;
        closeTimer();
        HashMap<String, Object> map = new HashMap<>();
        // Unlike the pay-password body, this one includes the mobile number.
        map.put("mobile", phone);//手机号
        map.put("code", code);//验证码
        map.put("password", newPass);//新密码
        map.put("repassword", commitPass);//重复密码

        RetrofitClient.getInstance().getApi()
                .forgetLoginPass(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean<UserInfoBean> bean) {
                        dismissProgressDialog();
                        LogUtils.d("修改登录密码");
                        ToastUtils.showShort(bean.msg);
                        // Clears the stored token before the screen closes after a successful
                        // login-password change.
                        AppConfig.getInstance().setToken("");
                        finish();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);
                        // Only a failure that mentions the verification code resets the label. The
                        // screen stays open so the user can retry.
                        if (msg.contains("验证码")) {
                            tvGetPhoneCode.setText("获取验证码");
                        }
                    }
                });
    }

    /**
     * 获取修改支付密码验证码
     */
    private void getPayPassCode() {
        if (!checkCodeCorrectness()) return;
        // The entered phone must equal the cached user's mobile exactly, after trimming the input.
        // Otherwise no request is sent.
        UserInfoBean userInfoBean = AppConfig.getInstance().getUserInfoBean();
        String mobile = userInfoBean.getMobile();
        if (!phone.equals(mobile)) {
            ToastUtils.showShort("请填写当前登录的手机号");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);//手机号

        // Both code-request methods call getforgetloginPassCode with the same one-field body.
        RetrofitClient.getInstance().getApi()
                .getforgetloginPassCode(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean bean) {
                        dismissProgressDialog();
                        LogUtils.d("修改登录密码");
                        ToastUtils.showShort(bean.msg);
                        tvGetPhoneCode.setText("验证码发送成功");
                        // Only this pay-password branch starts the countdown after the code is
                        // sent.
                        startTime();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * 获取修改登录密码验证码
     */
    private void getLoginPassCode() {
        if (!checkCodeCorrectness()) return;
        UserInfoBean userInfoBean = AppConfig.getInstance().getUserInfoBean();
        String mobile = userInfoBean.getMobile();
        if (!phone.equals(mobile)) {
            ToastUtils.showShort("请填写当前登录的手机号");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);//手机号


        RetrofitClient.getInstance().getApi()
                .getforgetloginPassCode(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean bean) {
                        dismissProgressDialog();
                        LogUtils.d("修改登录密码");
                        ToastUtils.showShort(bean.msg);
                        // The login-password branch only changes the label and starts no
                        // countdown.
                        tvGetPhoneCode.setText("验证码发送成功");
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // Cancels the timer before teardown, so ticks stop posting label updates to a destroyed
        // activity.
        closeTimer();
        super.onDestroy();
    }
}
