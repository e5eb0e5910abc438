/*
 * Logs a user in with a phone number and an SMS code, then signs them into the Tencent IM SDK and
 * routes them to the next screen. Tapping the code label requests a code, and success starts a
 * once-per-second countdown shown on that label. The login button runs a chain of calls:
 * loginBySms stores the token, loginIM fetches the profile and logs out of IM, and initLoginIM
 * logs back in and picks the next screen. The progress dialog opened when loginBySms subscribes
 * stays up across the chain and is dismissed only on a failure branch or when the IM login
 * finishes. startTime and closeTimer share timer, task and count_time.
 */
package com.obtarel.qhimserver.login;

import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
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

public class LoginBySMSActivity extends BaseMvpActivity {
    private Timer timer;
    /**
     * Seconds left in the countdown. Only the UI-thread tick decrements it, and closeTimer sets it
     * back to 60.
     */
    private int count_time = 60;
    private TimerTask task;
    private EditText et_phone2_num,et_yanzhengma_num;
    private TextView tv_yanzhengma_msg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_sms;
    }

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusFontDark(mActivity);
        et_phone2_num=findViewById(R.id.et_phone2_num);
        et_yanzhengma_num=findViewById(R.id.et_yanzhengma_num);
        tv_yanzhengma_msg=findViewById(R.id.tv_yanzhengma_msg);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mobile = et_phone2_num.getText().toString();
                String code = et_yanzhengma_num.getText().toString();
                // Only lengths are checked: the phone needs at least 11 characters and the code at
                // least 4.
                if (mobile == null || mobile.length() < 11 || code == null || code.length() <4){
                    ToastUtils.showShort("请填写登录信息");
                    return;
                }
                // Stops any running countdown and puts the default label text back before the
                // login request starts.
                closeTimer();
                loginBySms(mobile,code);
            }
        });
        tv_yanzhengma_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d("点击获取验证码");
                String mobile = et_phone2_num.getText().toString();
                // Same 11-character phone rule as the login button. A tap while the countdown runs
                // is not blocked here.
                if (mobile == null || mobile.length() < 11){
                    ToastUtils.showShort("请输入正确手机号");
                    return;
                }
                getLoginCode(mobile);
            }
        });
    }

    /*
     * 获取短信验证码
     * */
    private void getLoginCode(String mobile) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("mobile",mobile);
        // Results are observed on the main thread, so the callbacks below can show dialogs and
        // toasts and change views directly.
        RetrofitClient.getInstance().getApi().getLoginCode(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean baseObjectBean) {
                        dismissProgressDialog();
                        LogUtils.d("验证码获取成功");
                        ToastUtils.showShort(baseObjectBean.msg);
                        // The countdown starts only after the server accepts the code request, so
                        // a failed request leaves the label tappable with its default text.
                        startTime();
                    }

                    @Override
                    protected void onErrorMsg(String errmsg) {
                        dismissProgressDialog();
                        ToastUtils.showShort( errmsg);
                        LogUtils.e("验证码获取失败"+errmsg);
                    }
                });
    }
    /*
     * 验证码短信登录
     * */
    private void loginBySms(String mobile,String code) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("mobile",mobile);
        map.put("code",code);
        // Besides phone and code, the request sends an identifier from Tools.getUUID and the
        // device name.
        map.put("identifier", Tools.getUUID());
        String deviceName="";
        // If reading Build.DEVICE throws, device_name is sent as an empty string.
        try {
            deviceName = Build.DEVICE;
        } catch (Exception e) {

        }
        map.put("device_name", deviceName); // 获取设备名称
        RetrofitClient.getInstance().getApi().loginByCode(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean<UserInfoBean> baseObjectBean) {
                        LogUtils.d("登录设备验证成功");
                        ToastUtils.showShort("登录成功");
                        // The token is kept both in AppConfig and in the static
                        // MyApplication.token. The dialog is left open here because loginIM
                        // continues the chain.
                        AppConfig.getInstance().setToken(baseObjectBean.data.getToken());
                        MyApplication.token=baseObjectBean.data.getToken();
                        loginIM();
                    }

                    @Override
                    protected void onErrorMsg(String errmsg) {
                        dismissProgressDialog();
                        ToastUtils.showShort( errmsg);
                        LogUtils.e("获取用户信息失败"+errmsg);
                    }
                });
    }

    /*
     * 获取用户信息
     * */

    private void loginIM() {
        // Runs only after the token has been stored. Its onSubscribe is empty because the dialog
        // from loginBySms is still showing.
        RetrofitClient.getInstance().getApi().getLoginUserData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void onSuccess(BaseObjectBean<UserInfoBean> data) {
                        LogUtils.d("获取用户信息成功");
                        AppConfig.getInstance().setUserInfoBean(data.data);
                        // Any existing IM session is logged out first. Both outcomes go on to
                        // initLoginIM, so a logout failure only shows a toast and the login still
                        // proceeds.
                        TUIUtils.logout(new V2TIMCallback() {
                            @Override
                            public void onError(int code, String desc) {
                                LogUtils.d("=======IM下线失败=========");
                                ToastUtils.showShort("登录失败，请重试");
                                initLoginIM(data.data);
                            }

                            @Override
                            public void onSuccess() {
                                LogUtils.d("=======IM下线成功"+"====开始登录========");
                                initLoginIM(data.data);
                            }
                        });
                    }

                    @Override
                    protected void onErrorMsg(String errmsg) {
                        dismissProgressDialog();
                        ToastUtils.showShort( "获取用户信息失败"+errmsg);

                        LogUtils.e("获取用户信息失败"+errmsg);
                    }
                });
    }

    private void initLoginIM(UserInfoBean data) {
        // The numeric user id is turned into a string by concatenation and used as the IM user id,
        // with the userSig from the same profile.
        TUIUtils.login(data.getId() + "",
                data.getUserSig(), new V2TIMCallback() {

                    @Override
                    public void onError(int i, String s) {
                        dismissProgressDialog();
                        LogUtils.e("IM登录失败" + i + s);
                        ToastUtils.showShort( "腾讯TIM登录失败" + i + s);
                    }

                    @Override
                    public void onSuccess() {
                        dismissProgressDialog();
                        LogUtils.d("登录成功IM");
                        // If the activity was started from an offline push intent, the user is
                        // sent to that message's target and the screen closes. This skips the
                        // profile update and the routing below.
                        OfflineMessageBean bean = OfflineMessageDispatcher.parseOfflineMessage(getIntent());
                        if (bean != null) {
                            DemoLog.i("TAG", "startMain offlinePush bean is " + bean);
                            OfflineMessageDispatcher.redirect(bean);
                            finish();
                            return;
                        }

                        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                        // Only the birthday is set, to 0. The result is just logged and does not
                        // affect navigation.
                        v2TIMUserFullInfo.setBirthday(0);
                        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                LogUtils.e("设置上线成功！");
                            }

                            @Override
                            public void onError(int i, String s) {
                                LogUtils.e("设置上线失败！");
                            }
                        });

                        // A non-zero sex counts as a completed profile and opens "main". A sex of
                        // 0 opens "PerfectUserInfo" so the user can finish the profile. Both paths
                        // finish this screen.
                        if (data!=null && data.getSex()!=0){
                            LogUtils.d("========"+"进入首页"+"==========");
                            Router.build("main").go(mContext);
                            finish();
                        }else {
                            LogUtils.d("========"+"完善个人信息"+"==========");
                            Router.build("PerfectUserInfo").go(mContext);
                            finish();
                        }

                    }
                });

    }

    @Override
    public String setTitleText() {
        return "登录手机验证";
    }

    /**
     * These view callbacks do nothing. Loading state is shown with showProgressDialog and
     * dismissProgressDialog instead.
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
    protected void onDestroy() {
        // Cancels the timer so later ticks don't post label updates after the activity is
        // destroyed.
        closeTimer();
        super.onDestroy();
    }

    public void startTime() {
        // Cancels any earlier timer and resets count_time to 60, so a repeat request never runs
        // two countdowns.
        closeTimer();
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread. The counter and the label are
                // changed on the UI thread, so ticks never run at the same time as closeTimer
                // calls made from UI-thread callbacks.
                runOnUiThread(new Runnable() {
                    public void run() {
                        count_time--;
                        tv_yanzhengma_msg.setText(count_time + "s");
                        // Each tick first lowers count_time and then shows it. With a 60 start,
                        // the label reads 59s down to 1s. At about 59 seconds the tick reaches 0,
                        // and closeTimer at once replaces "0s" with the default text.
                        if (count_time <= 0) {
                            closeTimer();
                        }
                    }
                });
            }
        };
        // A zero delay makes the first tick happen at once, showing 59s. Later ticks come every
        // 1000 ms.
        timer.schedule(task, 0, 1000);
    }

    /**
     * 停止倒计时并重置按钮文字
     */
    public void closeTimer() {
        // The timer and task are cancelled only if a countdown exists. The counter and label reset
        // on every call, so tv_yanzhengma_msg must already be set by initView.
        if (timer != null) {
            timer.cancel();
            task.cancel();
            timer = null;
        }
        count_time = 60;
        tv_yanzhengma_msg.setText("获取验证码");
    }
}
