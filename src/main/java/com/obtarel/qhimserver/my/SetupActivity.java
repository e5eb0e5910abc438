/*
 * Runs the app's settings screen: it shows the installed version, sends taps on each settings row
 * to other screens by route name, checks for an app update, and logs the user out. Logout is a
 * chain of callbacks: after the user confirms, it writes the current time into the user's IM
 * profile, then logs out of the IM service, then clears the app session and closes the screen.
 * Each step moves on whether the previous call succeeded or failed, so a failed network call does
 * not stop the logout.
 */
package com.obtarel.qhimserver.my;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.boge.update.entity.VersionModel;
import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.common.bean.BaseObjectBean;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.MyApplication;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.utils.MyUpdateWrapper;
import com.obtarel.qhimserver.utils.TUIUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

public class SetupActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled in initView and written in initData, so initView must run first.
     */
    private TextView tv_version;

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusFontDark(mActivity);

        tv_version = findViewById(R.id.tv_version);
    }
    @Override
    public void initData() {
        // The version name gets a "v" prefix, so a name of 1.2.0 shows as v1.2.0.
        tv_version.setText("当前版本：v" + AppUtils.getAppVersionName());
    }
    @Override
    public void initListener() {
        // Calling super first keeps any listeners the base screen sets up.
        super.initListener();
        findViewById(R.id.tv_chartSetup).setOnClickListener(this);
        findViewById(R.id.tv_messageSetup).setOnClickListener(this);
        findViewById(R.id.tv_privacySecurity).setOnClickListener(this);
        findViewById(R.id.tv_yhxy).setOnClickListener(this);
        findViewById(R.id.tv_yszc).setOnClickListener(this);
        findViewById(R.id.tv_unRegister).setOnClickListener(this);
        findViewById(R.id.btn_exitLogin).setOnClickListener(this);
        findViewById(R.id.tv_checkUpdate).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setup;
    }

    @Override
    public String setTitleText() {
        return "设置";
    }

    @Override
    public void onClick(View v) {
        // Views not listed here are ignored.
        switch (v.getId()) {
            case R.id.btn_exitLogin:
                MessageDialog.show("提示", "确定要退出登录吗？", "退出登录", "取消")
                    .setOkButtonClickListener((OnDialogButtonClickListener<MessageDialog>) (baseDialog, v1) -> {

                        // This dialog stays up through both IM callbacks and is closed only in
                        // logout().
                        showProgressDialog("");

                        // the birthday field carries the time the user went offline
                        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                        // Milliseconds become whole seconds to fit an int; for example
                        // 1,700,000,000,123 ms becomes 1,700,000,000.
                        info.setBirthday((int) (System.currentTimeMillis() / 1000));
                        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                LogUtils.e("设置下线成功！");
                                exitLoginTIM();
                            }
                            @Override
                            public void onError(int code, String desc) {
                                LogUtils.e("设置下线失败！");
                                // A failed profile update still goes on to the IM logout.
                                exitLoginTIM();
                            }
                        });

                        return false;
                    });
                break;
            case R.id.tv_yhxy:
                // The same route serves both agreement pages, and TYPE picks which one: 1 here, 2
                // for the next row.
                Router.build("UserAgreement").with("TYPE",1).go(this);
                break;
            case R.id.tv_yszc:
                Router.build("UserAgreement").with("TYPE",2).go(this);
                break;
            case R.id.tv_unRegister:
                Router.build("Unregistered").go(this);
                break;
            case R.id.tv_checkUpdate:
                checkNewVersion();
                break;
            case R.id.tv_privacySecurity:
                Router.build("PrivacySecuritySetup").go(this);
                break;
            case R.id.tv_chartSetup:
                Router.build("ChartSetup").go(this);
                break;
            case R.id.tv_messageSetup:
                Router.build("MessageSetup").go(this);
                break;
        }
    }

    /**
     * Ends the IM session, then calls logout() from both the success and the error callback.
     */
    private void exitLoginTIM() {
        TUIUtils.logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.d("=========IM退出登录成功=========");
                logout();
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.d("=========IM退出登录失败=========");
                logout();
            }
        });
    }

    /**
     * Last step of the logout chain: it closes the progress dialog, clears the app-wide session
     * and finishes this screen.
     */
    private void logout() {
        dismissProgressDialog();
        ToastUtils.showShort("退出登录成功");
        MyApplication.logout();
        finish();
    }

    /**
     * Posts a body with type 1 to the update endpoint and handles the result on the main thread,
     * because the callbacks touch dialogs and toasts.
     */
    private void checkNewVersion() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 1);
        RetrofitClient.getInstance()
                .getApi()
                .checkUpdate(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<VersionModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shown on subscription, before any response arrives, and closed in both
                        // the success and the error callback below.
                        showProgressDialog("");
                    }
                    @Override
                    protected void onSuccess(BaseObjectBean<VersionModel> bean) {
                        dismissProgressDialog();

                        LogUtils.e("检查更新获取成功" + bean.msg);

                        // The returned version model goes to the update wrapper, which is built
                        // with this context and started right away.
                        new MyUpdateWrapper.Builder(mContext, null)
                                .model(bean.data)
                                .build().start();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();

                        LogUtils.e("检查更新失败");

                        // The server's message is appended so the user can see why the check
                        // failed.
                        ToastUtils.showShort("检查更新失败" + msg);
                    }
                });
    }
}
