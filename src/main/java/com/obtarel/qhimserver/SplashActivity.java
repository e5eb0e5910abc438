/*
 * Runs the startup gate: the first time, it asks for agreement consent, then fetches the app
 * config from the server and stores it in AppConfig, taking the IM app id from it when one is
 * present. After a short delay it checks the token copied in initView. With a token, it fetches
 * the logged-in user, ends any IM session, and logs in to IM with that user's id and signature. On
 * success it opens MainActivity or goes to an offline-push target. Each step starts from the
 * previous step's success callback, and every failure routes to "login" and finishes this
 * activity.
 */
package com.obtarel.qhimserver;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.common.base.BaseApplication;
import com.common.bean.AppConfigInfoBean;
import com.common.bean.BaseObjectBean;
import com.common.bean.UserInfoBean;
import com.common.constants.AppConfig;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.utils.AgreementUtil;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.bean.OfflineMessageBean;
import com.obtarel.qhimserver.main.MainActivity;
import com.obtarel.qhimserver.signature.GenerateTestUserSig;
import com.obtarel.qhimserver.thirdpush.OfflineMessageDispatcher;
import com.obtarel.qhimserver.utils.DemoLog;
import com.obtarel.qhimserver.utils.TUIUtils;
import com.obtarel.qhimserver.utils.Tools;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.util.BackgroundTasks;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

public class SplashActivity extends BaseActivity {

    private static final String TAG = SplashActivity.class.getSimpleName();
    private static final int SPLASH_TIME = 500;
    private View mFlashView;
    /**
     * Holds the token that initTimeData's delayed check reads; a null or empty value there sends
     * the user to the login route instead of fetching user data.
     */
    private String token = "";

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusFull(mActivity);
        // Takes a copy once, so the delayed check later reads this field rather than
        // BaseApplication.token at that moment.
        token = BaseApplication.token;
        // Logs only whether a token exists, not its value.
        LogUtils.d("token present: " + (token != null && !token.isEmpty()));
        LogUtils.d("uuid:"+ Tools.getUUID());
    }

    @Override
    public void initData() {
        super.initData();
        // Defaults to false, so a fresh install shows the dialog. It becomes true only through the
        // dialog's confirm button, which then starts getSystemConfig itself.
        boolean isAcceptAgreement = SPUtils.getInstance().getBoolean("isAcceptAgreement",false);
        if (!isAcceptAgreement){
            showAgreementDialog();
        }else {
            getSystemConfig();
        }
    }


    /**
     * 获取系统配置信息
     */
    private void getSystemConfig() {
        // Results are handled on the main thread because both callbacks show toasts and start
        // activities.
        RetrofitClient.getInstance().getApi().getAppConfigInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<AppConfigInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void onSuccess(BaseObjectBean<AppConfigInfoBean> data) {
                        LogUtils.d("获取配置信息成功");
                        AppConfig.getInstance().setConfigInfoBean(data.data);
                        // Only a non-null, non-empty app id overwrites
                        // GenerateTestUserSig.SDKAPPID; otherwise the existing value is kept.
                        if (data.data.getTx_im_sdk_appid() != null &&
                        !data.data.getTx_im_sdk_appid().isEmpty()){
                            GenerateTestUserSig.SDKAPPID = Integer.valueOf(data.data.getTx_im_sdk_appid());
                        }
                        // Reached only after the config succeeds, so the IM login further down the
                        // chain sees the app id set above.
                        initTimeData();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        ToastUtils.showShort("获取配置信息失败" + msg);
                        LogUtils.e("获取配置信息失败" + msg);
                        // A config failure goes straight to login without looking at the token.
                        Router.build("login").go(mContext);
                        finish();
                    }
                });
    }


    private void initTimeData() {
        // Waits 500 ms before choosing a route: with a non-empty token the user data is fetched,
        // otherwise the login route opens and this activity finishes.
        BackgroundTasks.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (token != null && !token.isEmpty()) {
                    getLoginUserInfo();
                } else {
                    Router.build("login").go(mContext);
                    finish();
                }
            }
        }, 500);
    }

    /**
     * 获取登陆用户信息
     */
    private void getLoginUserInfo() {
        RetrofitClient.getInstance().getApi().getLoginUserData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void onSuccess(BaseObjectBean<UserInfoBean> data) {
                        LogUtils.d("获取用户信息成功");
                        // The user bean is stored before the IM logout, so it is already in
                        // AppConfig when the login callbacks run.
                        AppConfig.getInstance().setUserInfoBean(data.data);
                        // Ends any existing IM session first; the new login starts only from the
                        // logout's success callback, and a failed logout sends the user to the
                        // login route.
                        TUIUtils.logout(new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                LogUtils.d("=======IM下线成功====开始登录========");
                                initLoginIM(data.data);
                            }

                            @Override
                            public void onError(int code, String desc) {
                                LogUtils.d("=======IM下线失败=========");
                                Router.build("login").go(mContext);
                                finish();
                            }
                        });

                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        ToastUtils.showShort("获取用户信息失败" + msg);
                        LogUtils.e("获取用户信息失败" + msg);
                        Router.build("login").go(mContext);
                        finish();
                    }
                });
    }


    /**
     * 登录IM
     */
    private void initLoginIM(UserInfoBean data) {
        // The numeric user id becomes the IM user id through string concatenation, e.g. id 42
        // gives "42".
        TUIUtils.login(data.getId() + "", data.getUserSig(), new V2TIMCallback() {
            @Override
            public void onError(final int code, final String desc) {
                LogUtils.e("IM登录失败" + code + desc);
                // Clears the token held in AppConfig. The logout below runs asynchronously and its
                // result is only logged; unInit and the navigation run right away without waiting
                // for it.
                AppConfig.getInstance().setToken("");
                TUIUtils.logout(new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.d("========登录失败，退出登录成功=========");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.d("========登录失败，退出登录失败=====Code====>" + code + ">>" + desc);
                    }
                });
                TUIUtils.unInit();
                Router.build("login").go(mContext);
                finish();
                DemoLog.i(TAG, "imLogin errorCode = " + code + ", errorInfo = " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.d("登录成功");
                startMain();
            }
        });
    }
    private void startMain() {
        DemoLog.i(TAG, "MainActivity");
        // A launch from an offline push notification carries its message in the intent; when it
        // parses to a bean, control goes to that message's target instead of MainActivity.
        OfflineMessageBean bean = OfflineMessageDispatcher.parseOfflineMessage(getIntent());
        if (bean != null) {
            DemoLog.i(TAG, "startMain offlinePush bean is " + bean);
            OfflineMessageDispatcher.redirect(bean);
        } else {
            V2TIMUserFullInfo info = new V2TIMUserFullInfo();// 实例化资料对象
            info.setBirthday(0);// 设置生日
            // Only the birthday field is set, to 0. The result is only logged, and MainActivity
            // starts without waiting for it.
            V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    LogUtils.e("设置上线成功！");
                }

                @Override
                public void onError(int code, String desc) {
                    LogUtils.e("设置上线失败！");
                }
            });
            Intent intent = new Intent(this, MainActivity.class);
            // Passes this activity's intent extras on to MainActivity.
            intent.putExtras(getIntent());
            startActivity(intent);
        }
        // Finishes in both branches, so the splash does not stay in the back stack.
        finish();
    }




    /**
     * 弹出协议内容
     */
    private void showAgreementDialog(){
        // The dialog cannot be dismissed by tapping outside it, so only the two buttons close it.
        MessageDialog.show("","").setCustomView(new OnBindView<MessageDialog>(R.layout.layout_custom_view) {
            @Override
            public void onBind(MessageDialog dialog, View v) {
                // 当绑定视图时
                TextView tvContent = v.findViewById(R.id.tv_content);
                AgreementUtil.setContent(tvContent);
                v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Closes the app's entry screen without saving the flag, so the dialog
                        // appears again on the next launch.
                        finish();
                    }
                });
                v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The flag is saved before the config fetch, so later launches skip the
                        // dialog even if that fetch fails.
                        SPUtils.getInstance().put("isAcceptAgreement",true);
                        getSystemConfig();
                    }
                });
            }
        }).setCancelable(false);
    }

}
