/*
 * Registration screen that checks a phone number, verification code, matching password pair and
 * agreement tick before posting them to the server. Tapping the code link requests an SMS code
 * and, on success, starts a one-second countdown on that same link via startTime; closeTimer stops
 * it and restores the label. startTime and closeTimer share the timer, task and count_time fields,
 * and closeTimer also runs before submitting and on destroy. A successful registration closes the
 * screen.
 */
package com.obtarel.qhimserver.login;

import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.common.base.BaseMvpActivity;
import com.common.bean.BaseObjectBean;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.utils.Tools;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseMvpActivity implements View.OnClickListener {
    private ImageView iv_agreement;
    private EditText et_phone_txt, et_phone_code_txt, et_phone_pass_txt, et_phone_comit_pass_txt;
    private TextView tv_get_phone_code;

    /**
     * The timer and task are replaced together by startTime and cancelled together by closeTimer;
     * a null timer means no countdown is running.
     */
    private Timer timer;
    private TimerTask task;
    /**
     * Seconds left on the countdown; each tick lowers it by one and closeTimer puts it back to 60.
     */
    private int count_time = 60;

    /**
     * Agreement tick state, flipped by the agreement row and required by registerSubmit.
     */
    private boolean isAgree = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusFontDark(mActivity);
        iv_agreement = findViewById(R.id.iv_agreement);
        et_phone_txt = findViewById(R.id.et_phone_txt);
        et_phone_code_txt = findViewById(R.id.et_phone_code_txt);
        tv_get_phone_code = findViewById(R.id.tv_get_phone_code);
        et_phone_pass_txt = findViewById(R.id.et_phone_pass_txt);
        et_phone_comit_pass_txt = findViewById(R.id.et_phone_comit_pass_txt);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_submit).setOnClickListener(this);
        findViewById(R.id.tv_yhxy).setOnClickListener(this);
        findViewById(R.id.tv_ystk).setOnClickListener(this);
        findViewById(R.id.llayout_agreement).setOnClickListener(this);
        findViewById(R.id.tv_get_phone_code).setOnClickListener(this);
    }

    @Override
    public String setTitleText() {
        return "注册";
    }


    /**
     * Left empty: requests in this screen show and hide progress through showProgressDialog and
     * dismissProgressDialog in their own callbacks.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String errMessage) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                registerSubmit();
                break;
            case R.id.tv_get_phone_code:
                String phone = et_phone_txt.getText().toString();
                // Only the length is checked, so any text of 11 or more characters is sent as the
                // number.
                if (phone == null || phone.length() < 11) {
                    ToastUtils.showShort("请输入正确手机号");
                    return;
                }
                getRegisterCode(phone);
                break;
            case R.id.llayout_agreement:
                // Each tap flips the flag and swaps the tick icon, so the image keeps matching
                // isAgree.
                if (isAgree) {
                    iv_agreement.setImageResource(R.mipmap.ic_check_nol);
                    isAgree = false;
                } else {
                    iv_agreement.setImageResource(R.mipmap.ic_check_in);
                    isAgree = true;
                }
                break;
            case R.id.tv_yhxy://用户协议
                // TYPE is the key the UserAgreementActivity param injector reads into that
                // screen's type field.
                Router.build("UserAgreement").with("TYPE", 1).go(this);
                break;
            case R.id.tv_ystk://隐私条款
                Router.build("UserAgreement").with("TYPE", 0).go(this);
                break;
        }
    }

    //本地注册
    private void registerSubmit() {
        String phone = et_phone_txt.getText().toString();
        String phone_code = et_phone_code_txt.getText().toString();
        String pass = et_phone_pass_txt.getText().toString();
        String comit_pass = et_phone_comit_pass_txt.getText().toString();
        // Checks run in a fixed order and the first failure shows its toast and returns, so only
        // one message appears per tap.
        if (phone == null || phone.length() < 11) {
            ToastUtils.showShort("请输入正确手机号");
            return;
        }
        if (StringUtils.isTrimEmpty(phone_code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        if (StringUtils.isTrimEmpty(pass)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        if (StringUtils.isTrimEmpty(comit_pass)) {
            ToastUtils.showShort("请输入确认密码");
            return;
        }
        // The blank checks above trim, but this comparison is exact, so passwords that differ only
        // by spaces are rejected.
        if (!pass.equals(comit_pass)) {
            ToastUtils.showShort("登录密码与确认密码不一致");
            return;
        }

        if (!isAgree) {
            ToastUtils.showShort("请勾选用户与隐私协议");
            return;
        }
        //关闭定时器
        closeTimer();
        // If reading Build.DEVICE throws, device_name stays empty and the request still goes out.
        String device_name = "";
        try {
            device_name = Build.DEVICE;
        } catch (Exception e) {
        }
        // NetUtils.getBody turns this map into the request body; both password fields are sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("code", phone_code);
        params.put("password", pass);
        params.put("repassword", comit_pass);
        params.put("identifier", Tools.getUUID());
        params.put("device_name", device_name);
        //请求接口
        RetrofitClient.getInstance().getApi().registerUser(NetUtils.getBody(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {
                    // The progress dialog opens on subscription and both outcome callbacks dismiss
                    // it, so it closes however the request ends.
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean data) {
                        dismissProgressDialog();
                        ToastUtils.showShort(data.msg);
                        LogUtils.e("======注册成功=======" + data.msg);
                        // Finishing after success returns the user to the screen that opened this
                        // one.
                        RegisterActivity.this.finish();
                    }

                    @Override
                    protected void onErrorMsg(String errorMsg) {
                        dismissProgressDialog();
                        ToastUtils.showShort(errorMsg);
                        LogUtils.e("======注册失败=======" + errorMsg);
                    }
                });
    }

    //启动定时器
    public void startTime() {
        //停掉仍在运行的定时器，避免重复计时
        closeTimer();
        // A new Timer is built each time because a cancelled java.util.Timer cannot be scheduled
        // again.
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // Timer ticks run on a background thread, so the counter and label are changed on
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        count_time -= 1;
                        tv_get_phone_code.setText(count_time + "s");
                        if (count_time <= 0) {
                            closeTimer();
                        }
                    }
                });
            }
        };
        // Zero delay makes the first tick immediate: 60 becomes 59 and the label shows 59s at
        // once; the 60th tick reaches 0, shows 0s, and closeTimer then puts the original label
        // back.
        timer.schedule(task, 0, 1000);
    }

    //取消定时器
    public void closeTimer() {
        // The null check lets startTime, registerSubmit and onDestroy call this whether or not a
        // countdown is running.
        if (timer != null) {
            timer.cancel();
            task.cancel();
            timer = null;
        }
        // The counter and label are reset even when no timer ran, so the next countdown starts
        // from 60.
        count_time = 60;
        tv_get_phone_code.setText("获取验证码");
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks before the activity is torn down.
        closeTimer();
        super.onDestroy();
    }

    //请求注册验证码
    private void getRegisterCode(String mobile) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        //请求接口
        RetrofitClient.getInstance().getApi().getRegisterCode(NetUtils.getBody(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean data) {
                        dismissProgressDialog();
                        ToastUtils.showShort(data.msg);
                        LogUtils.e("======获取注册验证码成功=======" + data.msg);
                        // The countdown starts only once the server reports success; on failure
                        // the label stays as it is.
                        startTime();
                    }

                    @Override
                    protected void onErrorMsg(String errorMsg) {
                        dismissProgressDialog();
                        ToastUtils.showShort(errorMsg);
                        LogUtils.e("======获取注册验证码失败=======" + errorMsg);
                    }
                });
    }
}
