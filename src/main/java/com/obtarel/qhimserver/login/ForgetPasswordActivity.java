/*
 * Lets a user reset a forgotten login password by phone and then signs them straight back in. The
 * code button asks the server to text a verification code and, on success, runs a 60-second
 * countdown on that button. The submit button checks the form and posts the reset. On success it
 * chains four steps: a login with the new password, a fetch of the user's data, a Tencent IM
 * logout, and an IM login. It then routes to an offline-push target, the main screen or the
 * profile-completion screen. The fields timer, task and count_time are shared by startTime,
 * closeTimer and the code-button guard, and they are only touched on the UI thread.
 */
package com.obtarel.qhimserver.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.common.base.BaseMvpActivity;
import com.common.bean.BaseObjectBean;
import com.common.bean.UserInfoBean;
import com.common.constants.AppConfig;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.MyApplication;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.bean.OfflineMessageBean;
import com.obtarel.qhimserver.thirdpush.OfflineMessageDispatcher;
import com.obtarel.qhimserver.utils.DemoLog;
import com.obtarel.qhimserver.utils.TUIUtils;
import com.obtarel.qhimserver.utils.Tools;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class ForgetPasswordActivity extends BaseMvpActivity {


    private EditText et_phone_txt;
    private EditText et_phone_code_txt;
    private EditText et_phone_pass_txt;
    private EditText et_phone_comit_pass_txt;

    private TextView tv_get_phone_code;
    /**
     * Seconds left in the countdown; each tick takes one off, and closeTimer puts it back to 60.
     */
    private int count_time = 60;
    private TimerTask task;
    /**
     * Non-null only while a countdown runs, so the code-button handler uses it to block repeated
     * requests.
     */
    private Timer timer;

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusFontDark(mActivity);

        et_phone_txt = findViewById(R.id.et_phone_txt);
        et_phone_code_txt = findViewById(R.id.et_phone_code_txt);
        et_phone_pass_txt = findViewById(R.id.et_phone_pass_txt);
        et_phone_comit_pass_txt = findViewById(R.id.et_phone_comit_pass_txt);


        tv_get_phone_code = findViewById(R.id.tv_get_phone_code);

    }

    @Override
    public void initListener() {
        super.initListener();

        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone_txt = et_phone_txt.getText().toString();
                String phone_code_txt = et_phone_code_txt.getText().toString();
                String password = et_phone_pass_txt.getText().toString();
                String repassword = et_phone_comit_pass_txt.getText().toString();
                // Only the length is checked, so any text of 11 or more characters passes,
                // whatever the characters are.
                if (phone_txt != null && phone_txt.length() >= 11) {
                    // The checks run in order, and the first failing one shows its toast and
                    // returns, so only one message appears per tap.
                    if (StringUtils.isTrimEmpty(phone_code_txt)) {
                        ToastUtils.showShort("请输入验证码");
                        return;
                    }
                    if (StringUtils.isTrimEmpty(password)) {
                        ToastUtils.showShort("请输入密码");

                        return;
                    }
                    if (StringUtils.isTrimEmpty(repassword)) {
                        ToastUtils.showShort("请输入确认密码");
                        return;
                    }
                    // The empty checks trim, but this comparison does not, so "abc" and "abc "
                    // count as different.
                    if (!password.equals(repassword)) {
                        ToastUtils.showShort("登录密码与确认密码不一致");
                        return;
                    }

                    forgetLoginPwd(phone_txt, phone_code_txt, password, repassword);

                } else {
                    ToastUtils.showShort("请输入正确手机号");
                }
            }
        });
        tv_get_phone_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during a countdown are ignored; closeTimer sets timer back to null, so the
                // button works again once the 60 seconds run out.
                if (timer != null) {
                    return;
                }
                String phone_txt = et_phone_txt.getText().toString();
                if (phone_txt != null && phone_txt.length() >= 11) {
                    getCode(phone_txt);
                } else {
                    ToastUtils.showShort("请输入正确手机号");
                }
            }
        });
    }

    private void getCode(final String mobile) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);

        // The map is turned into a request body by NetUtils.getBody, and observeOn moves the
        // callbacks to the main thread so they can touch dialogs and views.
        RetrofitClient.getInstance().getApi().getforgetloginPassCode(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean bean) {
                        dismissProgressDialog();
                        LogUtils.d("验证码获取成功");
                        ToastUtils.showShort(bean.msg);
                        // The countdown starts only after the server accepts the request, so after
                        // a failure the button can be tapped again at once.
                        startTime();

                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);
                        LogUtils.e("验证码获取失败" + msg);

                    }
                });
    }

    /**
     * The caller has already checked that password and repassword match, but both are still sent
     * to the server.
     */
    private void forgetLoginPwd(final String mobile, String code, final String password, String repassword) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("password", password);
        map.put("repassword", repassword);
        RetrofitClient.getInstance().getApi().forgetloginPass(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean bean) {
                        // The progress dialog closes here, and the automatic login that follows
                        // shows no dialog of its own.
                        dismissProgressDialog();
                        LogUtils.d("修改登录密码成功====开始自动登录");

                        // The automatic login reuses the mobile number and the new password
                        // captured from this method's final parameters, plus an identifier from
                        // Tools.getUUID.
                        HashMap<String, Object> map1 = new HashMap<>();
                        map1.put("mobile", mobile);
                        map1.put("password", password);
                        map1.put("identifier", Tools.getUUID());
                        RetrofitClient.getInstance().getApi().login(NetUtils.getBody(map1))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ApiCallBack<BaseObjectBean<UserInfoBean>>() {

                                    @Override
                                    protected void onSuccess(BaseObjectBean<UserInfoBean> bean) {
                                        LogUtils.d("登录设备验证成功");
                                        ToastUtils.showShort("登录成功");
                                        // The token is stored in both AppConfig and the static
                                        // MyApplication.token before loginIM sends its own
                                        // request.
                                        AppConfig.getInstance().setToken(bean.data.getToken());
                                        LogUtils.d("=========登录Token========>>" + bean.data.getToken());
                                        MyApplication.token = bean.data.getToken();
                                        loginIM();
                                    }

                                    @Override
                                    protected void onErrorMsg(String msg) {
                                        dismissProgressDialog();
                                        ToastUtils.showShort(msg);
                                        LogUtils.e("获取用户信息失败" + msg);

                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }
                                });

                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);
                        LogUtils.e("修改密码失败" + msg);
                    }
                });
    }

    /**
     * Fetches the signed-in user's data and stores it in AppConfig, then logs out of IM before
     * logging back in with that data.
     */
    private void loginIM() {
        RetrofitClient.getInstance().getApi().getLoginUserData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<UserInfoBean>>() {
                    @Override
                    protected void onSuccess(final BaseObjectBean<UserInfoBean> bean) {
                        LogUtils.d("获取用户信息成功");
                        AppConfig.getInstance().setUserInfoBean(bean.data);

                        TUIUtils.logout(new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                LogUtils.d("=======IM下线成功====开始登录========");
                                initLoginIM(bean.data);
                            }

                            // A failed logout shows a toast, but the IM login is still tried with
                            // the same user data.
                            @Override
                            public void onError(int code, String desc) {
                                LogUtils.d("=======IM下线失败=========");
                                ToastUtils.showShort("登录失败，请重试");
                                initLoginIM(bean.data);

                            }
                        });

                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtils.showShort("获取用户信息失败" + msg);
                        LogUtils.e("获取用户信息失败" + msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    private void initLoginIM(final UserInfoBean data) {
        // The IM user id is the numeric user id made into a string by concatenation, and it is
        // paired with the user signature returned by the server.
        TUIUtils.login(data.getId() + "", data.getUserSig(), new V2TIMCallback() {
            @Override
            public void onError(final int code, final String desc) {
                dismissProgressDialog();
                LogUtils.e("IM登录失败" + code + desc);

                ToastUtils.showShort("腾讯TIM登录失败" + code + desc);
            }

            @Override
            public void onSuccess() {
                dismissProgressDialog();
                LogUtils.d("登录成功IM");

                // If the launching intent carries an offline push message, the app jumps to that
                // message and finishes. In that case the profile update and the routing below are
                // skipped.
                OfflineMessageBean bean = OfflineMessageDispatcher.parseOfflineMessage(getIntent());
                if (bean != null) {
                    DemoLog.i("TAG", "startMain offlinePush bean is " + bean);
                    OfflineMessageDispatcher.redirect(bean);
                    finish();
                    return;
                }
                V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();

                // A fresh info object with only the birthday set to 0 is sent, and either outcome
                // of setSelfInfo is only logged.
                v2TIMUserFullInfo.setBirthday(0);
                V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.e("设置上线成功！");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.e("设置上线失败！");
                    }
                });

                // A sex of 0 counts as an unfinished profile. For example, sex 0 goes to
                // "PerfectUserInfo" and sex 1 goes to "main", and both paths finish this screen.
                if (data != null && data.getSex() != 0) {
                    LogUtils.d("========进入首页==========");
                    Router.build("main").go(mContext);
                    finish();
                } else {
                    LogUtils.d("========完善个人信息==========");

                    Router.build("PerfectUserInfo").go(mContext);
                    finish();
                }


            }
        });
    }

    /**
     * Because closeTimer runs first, count_time is back at 60 before scheduling. With a delay of 0
     * and a period of 1000 ms, the first tick fires at once and shows "59s". The sixtieth tick
     * brings the count to 0, and closeTimer then puts back the original label.
     */
    public void startTime() {
        // stop a countdown that is still running before starting a new one
        closeTimer();
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the count and the label are updated
                // on the UI thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        count_time = count_time - 1;
                        tv_get_phone_code.setText(count_time + "s");
                        if (count_time <= 0) {
                            // This replaces the "0s" just set with the code-button text and clears
                            // timer, which re-enables the button.
                            closeTimer();
                            return;
                        }
                    }
                });
            }
        };

        timer.schedule(task, 0, 1000);
    }

    /**
     * Both the task and the timer are cancelled. The count and the label are reset even when no
     * countdown is running, so calling this twice does no harm.
     */
    public void closeTimer() {
        if (timer != null) {
            timer.cancel();
            task.cancel();
            timer = null;
        }
        count_time = 60;
        tv_get_phone_code.setText("获取验证码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a running countdown from posting label updates after the screen is
        // destroyed.
        closeTimer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public String setTitleText() {
        return "忘记密码";
    }

    /**
     * The network callbacks call showProgressDialog and dismissProgressDialog themselves, so these
     * loading and error hooks stay empty.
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
}
