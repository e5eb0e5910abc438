/*
 * Runs the login screen. The user picks password or SMS-code login, ticks the agreement box and
 * submits, and the presenter reports back through onLoginSuccess, onLoginCodeSuccess or onError.
 * On success the token is saved, the user profile is fetched, the IM session is logged out and
 * then logged in again with the profile's id and signature. The screen then routes to a pending
 * offline-push target, the profile-completion page or the main page. showView selects which form
 * loginSubmit reads, a one-second Timer drives the resend countdown, and startup also requests
 * permissions and checks for an app update.
 */
package com.obtarel.qhimserver.login;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.boge.update.entity.VersionModel;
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
import com.obtarel.qhimserver.contract.LoginContract;
import com.obtarel.qhimserver.presenter.LoginPresenter;
import com.obtarel.qhimserver.thirdpush.OfflineMessageDispatcher;
import com.obtarel.qhimserver.utils.DemoLog;
import com.obtarel.qhimserver.utils.MyUpdateWrapper;
import com.obtarel.qhimserver.utils.PermissionUtils;
import com.obtarel.qhimserver.utils.TUIUtils;
import com.obtarel.qhimserver.utils.Tools;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 登录界面
 */

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.login_btn)
    Button mLoginView;

    @BindView(R.id.iv_agreement)
    ImageView iv_agreement;
    //是否同意用户与隐私协议
    private boolean isAgree = false;

    @BindView(R.id.llayout_agreement)
    LinearLayout llayout_agreement;

    /* 登录方式切换 密码登录、验证码登录  进行切换*/
    @BindView(R.id.tv_item1)
    TextView tvItem1;
    @BindView(R.id.tv_item2)
    TextView tvItem2;

    @BindView(R.id.ll_account_password)
    LinearLayout llAccountPassword;
    @BindView(R.id.ll_verification_code)
    LinearLayout llVerificationCode;
    /* 手机号密码登录 */
    @BindView(R.id.et_phone_num)
    EditText et_phone_num;
    @BindView(R.id.et_password_num)
    EditText et_password_num;
    /* 验证码登录 */
    @BindView(R.id.et_phone2_num)
    EditText et_phone2_num;
    @BindView(R.id.et_yanzhengma_num)
    EditText et_yanzhengma_num;

    @BindView(R.id.tv_forget_txt)
    TextView tvForgetTxt;
    @BindView(R.id.tv_yanzhengma_msg)
    TextView tv_yanzhengma_msg;

    /**
     * 0 means the phone-and-password form is shown and 1 the phone-and-code form; onClickView sets
     * it and loginSubmit branches on it.
     */
    private int showView = 0;
    /**
     * Seconds left in the resend countdown. Each tick subtracts one before it is displayed, so the
     * button first shows 59s; closeTimer puts it back to 60.
     */
    private int count_time = 60;
    /**
     * startTime replaces both timer and task; closeTimer cancels both but only nulls timer, which
     * is the field it checks.
     */
    private Timer timer;
    private TimerTask task;

    /**
     * The presenter is created and attached here, before any click can reach loginSubmit or
     * getCode. The update check that follows answers asynchronously on the main thread.
     */
    @Override
    public void initView() {
        MyStatusBarUtil.setStatusFontDark(mActivity);
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        PermissionUtils.checkPermission(this);
        checkNewVersion();
    }

    //登录
    private void loginSubmit() {
        // Password mode checks the agreement first, then a phone of at least 11 characters, then a
        // non-empty password. Each failed check shows a toast and returns without a request, so a
        // 10-digit phone stops at the second check.
        if (showView == 0) {//通过密码登录
            String phone = et_phone_num.getText().toString();
            String password = et_password_num.getText().toString();
            if (!isAgree) {
                ToastUtils.showShort("请勾选用户与隐私协议");
                return;
            }
            if (null == (phone) || (phone).length() < 11) {
                ToastUtils.showShort("请输入正确手机号");
                return;
            }
            if (null == (password) || (password).isEmpty()) {
                ToastUtils.showShort("请输入密码");
                return;
            }
            // Both login calls pass Tools.getUUID() as their third argument.
            mPresenter.login(phone, password, Tools.getUUID());

        } else {//通过验证码登录
            String phone = et_phone2_num.getText().toString();
            String password = et_yanzhengma_num.getText().toString();
            // Code mode checks the fields before the agreement. The phone needs at least 11
            // characters and the code at least 4, so a 3-digit code fails with the single generic
            // message.
            if (null == (phone) || (phone).length() < 11 || null == (password) || (password).length() < 4) {
                ToastUtils.showShort("请填写登录信息");
                return;
            }
            if (!isAgree) {
                ToastUtils.showShort("请勾选用户与隐私协议");
                return;
            }
            // The countdown is stopped and the button text restored before the request goes out.
            closeTimer();
            mPresenter.loginByCode(phone, password, Tools.getUUID());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 256 is handled here; any other code goes to the superclass.
        if (requestCode != 256) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // Only grantResults[0] is inspected, and a denial there shows the long permission tip.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.toastLongMessage(getString(R.string.permission_tip));
        }
    }

    /**
     * The flag and the checkbox image are switched together, so the icon always matches the flag
     * that both login paths test.
     */
    @OnClick(R.id.llayout_agreement)
    public void clickAgreement(View view) {
        if (isAgree) {
            iv_agreement.setImageResource(R.mipmap.ic_check_nol);
            isAgree = false;
        } else {
            iv_agreement.setImageResource(R.mipmap.ic_check_in);
            isAgree = true;
        }
    }

    @OnClick(R.id.login_btn)
    public void clickLogin(View view) {
        loginSubmit();
    }

    @OnClick({R.id.tv_item1, R.id.tv_item2, R.id.tv_register, R.id.tv_forget_txt, R.id.tv_yhxy, R.id.tv_ystk, R.id.tv_yanzhengma_msg})
    public void onClickView(View view) {
        switch (view.getId()) {
            // Password tab: shows the password form and the forgot-password link, and styles tab 1
            // as selected with colour, size 18 and a blue underline. setCompoundDrawables draws
            // with the drawable's own bounds, so the bounds are set from its minimum size first.
            case R.id.tv_item1:
                showView = 0;
                llAccountPassword.setVisibility(View.VISIBLE);
                llVerificationCode.setVisibility(View.GONE);
                tvForgetTxt.setVisibility(View.VISIBLE);
                tvItem1.setTextColor(getResources().getColor(R.color.select_item_color));
                Drawable drawable = getResources().getDrawable(R.drawable.line_login_color_blue);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvItem1.setCompoundDrawables(null, null, null, drawable);
                tvItem1.setTextSize(18);
                tvItem2.setTextColor(getResources().getColor(R.color.noselect_item_color));
                tvItem2.setCompoundDrawables(null, null, null, getResources().getDrawable(R.drawable.line_login_color_transparent));
                tvItem2.setTextSize(15);
                break;
            // The code tab mirrors the password tab: the code form shows, the forgot link hides,
            // and tab 2 takes the selected style.
            case R.id.tv_item2:
                showView = 1;
                llAccountPassword.setVisibility(View.GONE);
                llVerificationCode.setVisibility(View.VISIBLE);
                tvForgetTxt.setVisibility(View.GONE);
                tvItem1.setTextColor(getResources().getColor(R.color.noselect_item_color));
                Drawable drawable2 = getResources().getDrawable(R.drawable.line_login_color_blue);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tvItem1.setCompoundDrawables(null, null, null, getResources().getDrawable(R.drawable.line_login_color_transparent));
                tvItem1.setTextSize(15);
                tvItem2.setTextColor(getResources().getColor(R.color.select_item_color));
                tvItem2.setCompoundDrawables(null, null, null, drawable2);
                tvItem2.setTextSize(18);
                break;
            case R.id.tv_register://注册
                Router.build("Register").go(this);
                break;
            case R.id.tv_yhxy://用户协议
                // Both agreement links open the same route; going by the case labels, TYPE 1 is
                // the user agreement and TYPE 2 the privacy policy.
                Router.build("UserAgreement").with("TYPE", 1).go(this);
                break;
            case R.id.tv_ystk://隐私协议
                Router.build("UserAgreement").with("TYPE", 2).go(this);
                break;
            case R.id.tv_forget_txt://忘记密码
                Router.build("ForgetPassword").go(this);
                break;
            case R.id.tv_yanzhengma_msg://获取验证码
                getCode();
                break;
        }
    }

    /**
     * Reads the phone from the code form only. The countdown does not start here but in
     * onLoginCodeSuccess, after the server confirms the code was sent.
     */
    private void getCode() {
        String phone = et_phone2_num.getText().toString();
        if (null == phone || phone.length() < 11) {
            ToastUtils.showShort("请输入正确手机号");
            return;
        }
        mPresenter.getLoginCode(phone);
    }

    /**
     * closeTimer runs first, so a repeated start cancels the old timer instead of leaving two
     * running. The task runs on the Timer's own thread, so the view update is posted to the UI
     * thread. With a delay of 0, the first tick comes at once.
     */
    public void startTime() {
        closeTimer();
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {      // UI thread
                    @Override
                    public void run() {
                        count_time -= 1;
                        tv_yanzhengma_msg.setText(count_time + "s");
                        // At zero, closeTimer cancels the timer from inside its own tick and
                        // resets both the count and the text.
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
     * Can be called when no timer is running; the count and the button text are reset either way.
     * The view null check lets it run after the bound views have been cleared.
     */
    public void closeTimer() {
        if (null != timer) {
            timer.cancel();
            task.cancel();
            timer = null;
        }

        count_time = 60;
        if (null != tv_yanzhengma_msg) {
            tv_yanzhengma_msg.setText("获取验证码");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any running countdown so that no tick is posted after the screen is destroyed.
        closeTimer();
    }

    @Override
    public void showLoading() {
        // The dialog opened here is closed by dismissProgressDialog in the result callbacks below,
        // not by hideLoading.
        showProgressDialog(getString(R.string.load_msg_str));
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String errMessage) {
        dismissProgressDialog();
        ToastUtils.showShort(errMessage);
    }

    @Override
    public void onLoginSuccess(BaseObjectBean<UserInfoBean> bean) {
        // The progress dialog stays open. The token is saved in both AppConfig and the static
        // MyApplication.token before loginIM starts, and the dialog closes only when that chain
        // ends.
        ToastUtils.showShort("登录成功");
        AppConfig.getInstance().setToken(bean.data.getToken());
        LogUtils.d("=========登录Token========>>");
        MyApplication.token = bean.data.getToken();
        loginIM();
    }

    @Override
    public void onLoginCodeSuccess(BaseObjectBean baseObjectBean) {
        // The code was sent: the server's message is shown and the 60-second countdown begins.
        dismissProgressDialog();
        ToastUtils.showShort(baseObjectBean.msg);
        startTime();
    }

    /**
     * Two back presses within this many milliseconds exit the app.
     */
    private final long intervalTime = 2000;
    private long lastTime = 0;

    /**
     * 点击两次退出App
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // For example, a first press at t=10000 stores lastTime and shows the toast. A second
            // press at 11500 is 1500 ms later, under 2000, so every activity finishes and the
            // process exits. With lastTime starting at 0, the first press always takes the toast
            // branch.
            if ((currentTime - lastTime) >= intervalTime) {
                lastTime = currentTime;
                ToastUtils.showShort("再按一次退出程序");
            } else {
                ActivityUtils.finishAllActivities();
                System.exit(0);
            }
            // Back never reaches super.onKeyDown, so a single press does not close the screen.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetches the profile and stores it in AppConfig, then logs the IM session out before logging
     * in again. initLoginIM runs whether the logout succeeds or fails, so a failed logout shows a
     * failure toast but still continues.
     */
    private void loginIM() {
        RetrofitClient.getInstance().getApi().getLoginUserData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<UserInfoBean>>() {
                    @Override
                    protected void onSuccess(BaseObjectBean<UserInfoBean> bean) {
                        LogUtils.d("获取用户信息成功");
                        AppConfig.getInstance().setUserInfoBean(bean.data);
                        //先让IM下线，再重新登录
                        TUIUtils.logout(new V2TIMCallback() {
                            @Override
                            public void onError(int i, String s) {
                                LogUtils.d("=======IM下线失败=========");
                                ToastUtils.showShort("登录失败，请重试");
                                initLoginIM(bean.data);
                            }

                            @Override
                            public void onSuccess() {
                                LogUtils.d("=======IM下线成功====开始登录========");
                                initLoginIM(bean.data);
                            }
                        });
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        // If the profile fetch fails, the chain stops here and the dialog is
                        // closed.
                        dismissProgressDialog();
                        ToastUtils.showShort("获取用户信息失败" + msg);
                        LogUtils.e("获取用户信息失败" + msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    private void initLoginIM(UserInfoBean data) {
        // The IM user id is the server user id turned into a string, and it is paired with the
        // profile's user signature.
        TUIUtils.login(data.getId() + "", data.getUserSig(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                dismissProgressDialog();
                LogUtils.d("登录成功IM");
                //腾讯云的离线推送消息
                OfflineMessageBean bean = OfflineMessageDispatcher.parseOfflineMessage(getIntent());
                if (bean != null) {
                    DemoLog.i(TAG, "startMain offlinePush bean is " + bean);
                    OfflineMessageDispatcher.redirect(bean);
                    finish();
                    return;
                }
                // Sends a profile with only the birthday set to 0, which the log text calls
                // setting the user online. The call is not awaited, so the routing below goes
                // ahead at once.
                V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                v2TIMUserFullInfo.setBirthday(0);
                V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.e("设置上线失败！");
                    }

                    @Override
                    public void onSuccess() {
                        LogUtils.e("设置上线成功！");
                    }
                });
                // A sex value of 0, or missing data, is treated as an incomplete profile and sends
                // the user to the completion page; any other value goes to the main page. Both
                // paths finish this screen.
                if (null == data || data.getSex() == 0) {
                    LogUtils.d("========完善个人信息==========");
                    Router.build("PerfectUserInfo").go(mContext);
                    finish();
                } else {
                    LogUtils.d("========进入首页==========");
                    Router.build("main").go(mContext);
                    finish();
                }
            }

            @Override
            public void onError(final int code, final String desc) {
                // On IM failure the user stays on this screen, and the toast shows the code and
                // description.
                dismissProgressDialog();
                LogUtils.e("IM登录失败" + code + desc);
                ToastUtils.showShort("腾讯TIM登录失败" + code + desc);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    private static final String TAG = LoginActivity.class.getSimpleName();


    /**
     * Posts type 1 to the update endpoint. On success MyUpdateWrapper receives the model, with a
     * forced update when isMustUpdate is true and no toast when there is nothing new. A failure is
     * only logged.
     */
    private void checkNewVersion() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 1);
        RetrofitClient.getInstance().getApi().checkUpdate(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<VersionModel>>() {
                    @Override
                    protected void onSuccess(BaseObjectBean<VersionModel> bean) {
                        dismissProgressDialog();
                        LogUtils.e("检查更新获取成功" + bean.msg);
                        new MyUpdateWrapper.Builder(mContext, null)
                                .model(bean.data).isMustUpdate(bean.data.isMustUpdate())
                                .showNoUpdateToast(false).build().start();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        LogUtils.e("检查更新失败");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
