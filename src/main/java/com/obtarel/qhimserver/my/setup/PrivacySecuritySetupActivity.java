/*
 * Privacy settings screen with one switch for whether adding the user as a contact needs
 * verification, plus rows that open other setup screens. The switch starts from the "allowType"
 * intent extra, and each change is written to the IM profile's allow type with setSelfInfo. Each
 * time the screen resumes it fetches the user's own profile and reads the "AddMFlag" custom value
 * into setFlag, which is passed on when the search-method screen is opened. The blacklist row
 * starts a Tencent contact-kit activity, and the other rows go through Router.
 */
package com.obtarel.qhimserver.my.setup;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.common.bean.UserInfoBean;
import com.common.constants.AppConfig;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.widget.SwitchButton;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicontact.TUIContactService;
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.BlackListActivity;

import java.util.ArrayList;
import java.util.List;

public class PrivacySecuritySetupActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the parsed "AddMFlag" value, or 0 when the key is absent; a failed fetch leaves the
     * previous value.
     */
    private long setFlag;
    private UserInfoBean userInfoBean;
    /**
     * Starts as a blank info object, so a switch change sends only the allow type unless
     * getTIMUserInfo has swapped in a fetched profile.
     */
    private V2TIMUserFullInfo timUserFullInfo = new V2TIMUserFullInfo();
    private int type;

    private SwitchButton swImgTjyz;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_security_setup;
    }

    @Override
    public String setTitleText() {
        return "隐私安全设置";
    }

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusFontDark(mActivity);

        swImgTjyz = findViewById(R.id.sw_img_tjyz);
        swImgTjyz.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean isCheckedState) {
                LogUtils.e("加我为联系人时都需要验证设置：" + isCheckedState);
                // Checked maps to allow type 1 and unchecked to 0, and the change is sent at once.
                timUserFullInfo.setAllowType(isCheckedState ? 1 : 0);
                setTIMUserInfo();
            }
        });

        // getUserData reads this bean's id, so it must be set before the first onResume.
        userInfoBean = AppConfig.getInstance().getUserInfoBean();

        // A missing extra reads as 0; values other than 0 or 1 leave the switch in its layout
        // state.
        type = getIntent().getIntExtra("allowType", 0);

        LogUtils.e("type--------" + type);

        if (type == 1) {
            swImgTjyz.writeSwitchButtonState(true);
        } else if (type == 0) {
            swImgTjyz.writeSwitchButtonState(false);
        }

    }

    @Override
    public void initListener() {
        super.initListener();

        findViewById(R.id.tv_searchMyMethod).setOnClickListener(this);
        findViewById(R.id.tv_lastOnlineTime).setOnClickListener(this);
        findViewById(R.id.tv_blacklist).setOnClickListener(this);
        findViewById(R.id.tv_editLoginPassword).setOnClickListener(this);
        findViewById(R.id.tv_loginDeviceList).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_searchMyMethod:
                // setFlag goes along as a long extra, so it carries the value read on the last
                // resume.
                Router.build("SearchMyMethodSetup").with("setFlag", setFlag).go(mContext);
                break;
            case R.id.tv_lastOnlineTime:
                Router.build("MyLastOnLineTimeSetup").go(mContext);
                break;
            case R.id.tv_blacklist:
                // The activity is started from the contact service's application context rather
                // than this activity, and Android requires FLAG_ACTIVITY_NEW_TASK for that.
                Intent intent = new Intent(TUIContactService.getAppContext(), BlackListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                TUIContactService.getAppContext().startActivity(intent);
                break;
            case R.id.tv_editLoginPassword:
                Router.build("EditLoginPasswordSetup").go(mContext);
                break;
            case R.id.tv_loginDeviceList:
                Router.build("LoginDevice").go(mContext);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes setFlag whenever the screen returns to the front, for
        // example after the search-method screen closes.
        getUserData();
    }

    private void getUserData() {
        List<String> userids = new ArrayList<>();
        userids.add(userInfoBean.getId() + "");
        V2TIMManager.getInstance().getUsersInfo(userids, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // This local variable shadows the field, so the fetched profile is not kept for
                // later switch changes.
                V2TIMUserFullInfo timUserFullInfo = v2TIMUserFullInfos.get(0);
                byte[] autoAcceptBytes = timUserFullInfo.getCustomInfo().get("AddMFlag");
                if (autoAcceptBytes != null) {
                    // The bytes are decoded as text and parsed as a number, e.g. "2" gives setFlag
                    // 2; a non-numeric value makes Long.parseLong throw.
                    String autoAccept = new String(autoAcceptBytes);
                    setFlag = Long.parseLong(autoAccept);
                } else {
                    setFlag = 0;
                }

            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.e("获取用户相关信息失败了");
            }
        });
    }

    private void setTIMUserInfo() {
        // Errors are logged and shown to the user as a toast with the code and description;
        // success is only logged.
        V2TIMManager.getInstance().setSelfInfo(timUserFullInfo, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e("modifySelfProfile err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.i("modifySelfProfile success");
            }
        });
    }

    /**
     * Replaces timUserFullInfo with the first profile returned for the given id; an empty result
     * or an error leaves the field as it was.
     */
    private void getTIMUserInfo(String selfUserID) {
        List<String> list = new ArrayList<>();
        list.add(selfUserID);
        V2TIMManager.getInstance().getUsersInfo(list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {

            @Override
            public void onError(int code, String desc) {
                LogUtils.e("initSelfProfile err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if (v2TIMUserFullInfos == null || v2TIMUserFullInfos.size() == 0) {
                    LogUtils.e("getUsersInfo success but is empty");
                    return;
                }
                V2TIMUserFullInfo v2TIMUserFullInfo = v2TIMUserFullInfos.get(0);
                LogUtils.i("initSelfProfile success, v2TIMUserFullInfo = " + v2TIMUserFullInfo.toString());
                timUserFullInfo = v2TIMUserFullInfo;
            }
        });
    }
}
