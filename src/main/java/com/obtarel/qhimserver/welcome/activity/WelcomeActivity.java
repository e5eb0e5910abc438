/*
 * Runs the launch screen, which decides whether the app opens the login screen or the main screen.
 * onCreate reads the stored token and may show a notice first. It then calls getConfigInfo, which
 * fetches the app config, stores it in the AppConfig singleton and may set
 * GenerateTestUserSig.SDKAPPID. After that, initTimeData waits 500 ms and routes on the token.
 * With a token, initLoginIM loads the user's data, logs out of TUIKit, then logs back in with that
 * user's credentials before opening MainActivity. The config fetch always comes before the IM
 * login, so the app id is set before any IM login starts.
 */
package com.obtarel.qhimserver.welcome.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.SPUtil;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.AppConfigInfoBean;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.constant.Const;
import com.obtarel.common_library.http2.ApiResponse;
import com.obtarel.common_library.login.GenerateTestUserSig;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.home.activity.MainActivity;
import com.obtarel.qhimserver.login.activity.LoginActivity;
import com.obtarel.qhimserver.network.RetrofitUtilHelper;
import com.obtarel.qhimserver.utils.DialogUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.tim.tuikit.live.TUIKitLive;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends AppCompatActivity {

    /**
     * Read once in onCreate; the timer callback in initTimeData reads it later to pick a route,
     * where null and empty both mean "not logged in".
     */
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        token = AppConfig.getInstance().getToken();
        // Logs only whether a token exists, masking the value as "***".
        LogUtil.d("token" + (token == null || token.isEmpty() ? "" : "***"));
        // Only the stored value "false" skips the notice. Agreeing stores "false", so the notice
        // is not shown again, while declining stores "true" and shows it on the next launch.
        // Both buttons go on to load the config.
        if (SPUtil.getValue("isFirst", "").toString().equals("false")) {
            getConfigInfo();
        } else {
            DialogUtils.welcomeNotice(this, new DialogUtils.DialogDismissClick() {
                @Override
                public void OnAgreeClick() {
                    SPUtil.putValue("isFirst", "false");
                    getConfigInfo();
                }

                @Override
                public void OnUnAgreeClick() {
                    SPUtil.putValue("isFirst", "true");
                    getConfigInfo();
                }
            });
        }
    }

    /**
     * 设置计时器
     */
    private void initTimeData() {
        //延迟500毫秒 执行线程
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Observable.timer emits on an RxJava background scheduler, so this
                        // callback does not run on the main thread.
                        if (token == null || token.isEmpty()) {
                            goLoginActivity();
                        } else {
                            // initLoginIM calls LiveData.observe, which must run on the main
                            // thread, so the call is posted back to the UI thread.
                            WelcomeActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    initLoginIM();
                                }
                            });
                        }
                    }
                });
    }

    private void initRequestData() {
        // Logs in with the fixed id "demo_user" and a locally generated signature; success opens
        // MainActivity and failure opens LoginActivity.
        TUIKit.login("demo_user", GenerateTestUserSig.genTestUserSig("demo_user"), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.e("登录成功");
                goMainActivity();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtil.e("登录失败");
                goLoginActivity();
            }
        });
    }


    /**
     * @return LiveData<ApiResponse < UserInfoBean>>
     * 获取登录的用户返回数据
     */
    public LiveData<ApiResponse<UserInfoBean>> getLoginUserData() {
        // The caller observes the result with this activity as lifecycle owner, so callbacks stop
        // once the activity is destroyed.
        return RetrofitUtilHelper.getApi().getLoginUserData();
    }

    private void getConfigInfo() {
        // Only code 1 counts as success; any other code shows a toast and opens the login screen.
        getAppConfigInfo().observe(this, response -> {
            if (response.code == 1) {
                //设置配置信息
                AppConfig.getInstance().setConfigInfoBean(response.data);
                //是否是测试服  测试和的appID 不同
                if (!Const.TIM_SERVER_TEST && response.data.getTx_im_sdk_appid() != null && !response.data.getTx_im_sdk_appid().isEmpty()) {
                    GenerateTestUserSig.SDKAPPID = Integer.valueOf(response.data.getTx_im_sdk_appid());
                }
                LogUtil.d("获取配置信息成功");
                //登录 TIM
                initTimeData();
            } else {
                ToastUtil.show("获取配置信息失败");
                LogUtil.e("获取配置信息失败");
                goLoginActivity();
            }
        });
    }

    /**
     * @return LiveData<ApiResponse < AppConfigInfoBean>>
     * 获取APP配置信息
     */
    public LiveData<ApiResponse<AppConfigInfoBean>> getAppConfigInfo() {
        return RetrofitUtilHelper.getApi().getAppConfigInfo();
    }

    private void initLoginIM() {
        // Fetches the logged-in user's data, saves it to AppConfig and re-logs into TUIKit as that
        // user.
        getLoginUserData().observe(this, response -> {
            // A null response only shows a toast, and the activity stays on screen with no
            // navigation.
            if (response != null) {
                if (response.code == 1) {
                    AppConfig.getInstance().setUserInfoBean(response.data);
                    //登录im聊天
                    TUIKit.logout(new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            LogUtil.e("退出登录im成功");
                            logout();
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            LogUtil.e("logout fail: " + errCode + "=" + errMsg);
                            logout();
                        }

                        // Tears down the live module and TUIKit, then logs in again with
                        // credentials chosen by Const.TIM_SERVER_TEST, either the fixed demo user
                        // or the server's id and userSig.
                        private void logout() {
                            TUIKitLive.logout();
                            TUIKit.unInit();
                            String userId;
                            String userSig;
                            if (Const.TIM_SERVER_TEST) {
                                userId = "demo_user";
                                userSig = GenerateTestUserSig.genTestUserSig("demo_user");
                            } else {
                                // The numeric id is turned into a String by concatenating it with
                                // "".
                                userId = response.data.getId() + "";
                                userSig = response.data.getUserSig();
                            }
                            TUIKit.login(userId, userSig, new IUIKitCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    //初始化生日信息
                                    HashMap<String, Object> param = new HashMap<>();
                                    // Sets the birthday profile field to 0; the result is only
                                    // logged and does not hold up navigation.
                                    param.put("Tag_Profile_IM_BirthDay", 0);
                                    TIMFriendshipManager.getInstance().modifySelfProfile(param, new TIMCallBack() {
                                        @Override
                                        public void onError(int code, String msg) {
                                            LogUtil.e("设置上线失败！");
                                        }

                                        @Override
                                        public void onSuccess() {
                                            LogUtil.d("设置上线成功！");
                                        }
                                    });
                                    LogUtil.d("登录成功");
                                    //进入主页面
                                    goMainActivity();
                                    finish();
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    LogUtil.e("登录失败" + errCode + errMsg);
                                    // Clearing the token sends the next launch straight to the
                                    // login screen, because initTimeData sees an empty token.
                                    AppConfig.getInstance().setToken("");
                                    TUIKitLive.logout();
                                    TUIKit.unInit();
                                    startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                                    finish();
                                }
                            });
                        }
                    });
                } else {
                    // Any non-1 code shows the server's message, clears the token, tears down IM
                    // and finishes without opening another screen.
                    ToastUtil.show(response.msg);
                    AppConfig.getInstance().setToken("");
                    TUIKitLive.logout();
                    TUIKit.unInit();
                    finish();
                }
            } else {
                LogUtil.d("暂时没有数据");
                ToastUtil.show("登录腾讯云IM失败暂时没有用户数据");
            }
        });
    }

    /**
     * 入口
     */
    final void goMainActivity() {
        // Used by both login paths; it finishes this activity so back navigation does not return
        // to the launch screen.
        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
        WelcomeActivity.this.finish();
    }

    private void goLoginActivity() {
        // Used for failed config loads, a missing token and a failed demo login; it finishes this
        // activity so it leaves the back stack.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }


}
