/*
 * Shows privacy and security settings: a switch for whether adding this user as a contact needs
 * verification, a pay-password row and links to related settings pages. On start it reads the
 * stored user from AppConfig, sets the switch from the allowType extra and fetches the full IM
 * profile into timUserFullInfo; toggling the switch edits that object and saves it back as the
 * user's own profile. Each onResume reloads the profile through the older friendship API to derive
 * setFlag, which the search-method page receives. The pay-password row either opens a dialog that
 * sets a first password through the view model or opens the edit page once a password exists.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;
import android.os.Bundle;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityMyPrivacySecuritySetupBinding;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.social.bean.ContactItemBean;
import com.obtarel.qhimserver.view.SwitchButton;
import com.obtarel.qhimserver.view.dialog.ShowPayPassWordDialog;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.tuikit.live.TUIKitLive;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐私安全设置页面
 */
public class MyPrivacySecuritySetupActivity extends BaseTitleActivity<MainMyViewModel, ActivityMyPrivacySecuritySetupBinding> {

    /**
     * main reads allowType with default 0: 1 shows the verification switch on, 0 off, and any
     * other value leaves it as the layout set it.
     */
    public static void forward(Context context,int allowType) {
        Bundle bundle = new Bundle();
        bundle.putInt("allowType", allowType);
        ForwardUtil.startActivity(context, MyPrivacySecuritySetupActivity.class, bundle);
    }
    /**
     * Read from AppConfig in main and dereferenced there and in onResume, so a stored user must
     * exist before this page opens.
     */
    private UserInfoBean userInfoBean;
    private int type;
    private ShowPayPassWordDialog showPayPassWordDialog;
    /**
     * Set once a first pay password is saved here, because userInfoBean's is_pay_pass is not
     * refreshed on this page; it sends clickEditPayPassword to the edit page.
     */
    private boolean initSetPassword;
    /**
     * Starts empty and is replaced by the fetched profile; a toggle before the fetch returns sets
     * allowType on this fresh object only.
     */
    private V2TIMUserFullInfo timUserFullInfo = new V2TIMUserFullInfo();
    /**
     * True only after getTIMUserInfo succeeded with a non-empty list; guards copying face URL and
     * nickname out of timUserFullInfo.
     */
    private boolean timUserInfoFetched;
    private final int MESSAGE_CODE = 1122;
    /**
     * Passed to the search-method page: the profile's language when above zero, otherwise 111.
     */
    private long setFlag;
    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
        mBinding.setVariable(BR.myClick, new MySetupClickPorxy());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_privacy_security_setup;
    }

    @Override
    protected String setTitleText() {
        return "隐私安全设置";
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);

        // Registered before the profile fetch starts, so an early toggle acts on the initial empty
        // timUserFullInfo.
        mBinding.swImgTjyz.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean isLeft) {
                LogUtil.e("加我为联系人时都需要验证设置：" + isLeft);
                // 1：加好友需要验证，0：允许任何人添加
                timUserFullInfo.setAllowType(isLeft ? 1 : 0);
                setTIMUserInfo();
            }
        });
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        type = getIntent().getIntExtra("allowType", 0);
        LogUtil.e("type--------"+type);
        // Asynchronous; the result reaches timUserFullInfo later through the callback.
        getTIMUserInfo(""+userInfoBean.getId());

        // is_pay_pass values other than 0 and 1 leave the label as defined in the layout.
        if (userInfoBean.getIs_pay_pass() == 0) {
            mBinding.tvPayTxt.setText("设置支付密码");
        } else if (userInfoBean.getIs_pay_pass() == 1) {
            mBinding.tvPayTxt.setText("修改支付密码");
        }
        initShowPayPasswordDialog();

        if (type == 1) {
            mBinding.swImgTjyz.writeSwitchButtonState(true);
        } else if (type == 0) {
            mBinding.swImgTjyz.writeSwitchButtonState(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this page, so setFlag follows the latest profile.
        getUserData();
    }
    private void getUserData(){
        List<String> users = new ArrayList<>();
        users.add(userInfoBean.getId()+"");
        //获取资料接口需要参数为String的list，填入userId即可
        TIMFriendshipManager.getInstance().getUsersProfile(users, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override public void onError(int i, String s) {
                LogUtil.e("获取用户相关信息失败了");
            }

            @Override public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                // The request lists a single id, so the first entry is that user's profile.
                TIMUserProfile profile = timUserProfiles.get(0);
                ContactItemBean item = new ContactItemBean();
                item.setLocation(profile.getLocation());
                item.setBirthday(profile.getBirthday());
                item.setLevel(profile.getLevel());
                item.setLanguage(profile.getLanguage());

                // Example: language 3 gives setFlag 3; language 0 gives 111.
                if (item.getLanguage()>0){
                    setFlag = item.getLanguage();
                }else {
                    setFlag = 111;
                }
                LogUtil.e("setFlag "+setFlag);

            }
        });
    }
    private void setTIMUserInfo(){
        // Sends the whole timUserFullInfo object, including the allowType the switch handler just
        // set.
        V2TIMManager.getInstance().setSelfInfo(timUserFullInfo,new V2TIMCallback(){
            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "modifySelfProfile err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtil.i(TAG, "modifySelfProfile success");
                // Copies face URL and nickname into the kit config only when they came from a real
                // fetch rather than the empty initial object.
                if (timUserInfoFetched) {
                    TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(timUserFullInfo.getFaceUrl());
                    TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(timUserFullInfo.getNickName());
                }
                // Runs after every successful save, whether or not the profile was fetched.
                TUIKitLive.refreshLoginUserInfo(null);
            }
        });
    }

    private void getTIMUserInfo(String userId) {
        List<String> userIdList = new ArrayList<>();
        userIdList.add(userId);

        V2TIMManager.getInstance().getUsersInfo(userIdList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "initSelfProfile err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfoList) {
                if (v2TIMUserFullInfoList != null && v2TIMUserFullInfoList.size() != 0) {
                    V2TIMUserFullInfo v2TIMUserFullInfo = v2TIMUserFullInfoList.get(0);
                    LogUtil.i(TAG, "initSelfProfile success, v2TIMUserFullInfo = " + v2TIMUserFullInfo.toString());
                    // Replaces the object the switch handler edits, so later toggles save the
                    // fetched profile with only allowType changed.
                    timUserFullInfo = v2TIMUserFullInfo;
                    timUserInfoFetched = true;
                    TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(v2TIMUserFullInfo.getFaceUrl());
                    TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(v2TIMUserFullInfo.getNickName());
                } else {
                    LogUtil.e(TAG, "getUsersInfo success but is empty");
                }
            }
        });
    }
    /**
     * 初始化设置支付密码dialog
     */
    private void initShowPayPasswordDialog() {
        showPayPassWordDialog = new ShowPayPassWordDialog(getSupportFragmentManager());
        showPayPassWordDialog.setOnDialogListener(new ShowPayPassWordDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String payPass) {

                // Observes the LiveData with mContext cast to this activity as lifecycle owner, so
                // mContext must be this activity.
                mViewModel.setPayPassWord(payPass).observe((MyPrivacySecuritySetupActivity) mContext, response -> {
                    if (response!=null){
                        com.obtarel.base_library.util.ToastUtil.show(response.msg);
                        // The server message is shown first; code 1 then switches the label to
                        // editing and sets initSetPassword, while any other code adds a failure
                        // toast.
                        if (response.code == 1){
                            mBinding.tvPayTxt.setText("修改支付密码");
                            initSetPassword = true;
                        }else {
                            com.obtarel.base_library.util.ToastUtil.show("设置支付密码失败");
                        }
                    }else {
                        com.obtarel.base_library.util.ToastUtil.show("设置支付密码失败");
                    }
                });
            }

            @Override
            public void clickCancle() {

            }
        });
    }
    /**
     * Navigation and dialog handlers bound to the layout through BR.myClick.
     */
    public class MySetupClickPorxy {
        //搜索到我的的方式
        public void clickSearchMyMethod() {
            MySearchMyMethodSetupActivity.forward(mContext,setFlag);
        }

        //最后上线时间设置
        public void clickLastOnlineTime() {
            MyLastOnLineTimeSetupActivity.forward(mContext);
        }

        //屏蔽/黑名单
        public void clickBlacklist() {
            MyBlacklistSetupActivity.forward(mContext);
        }

        //修改登录密码
        public void clickEditLoginPassword() {
            MyEditLoginPasswordSetupActivity.forward(mContext);
        }

        //查看登录设备
        public void clickLoginDeviceList() {
            LoginDeviceActivity.forward(mContext);
        }

        //修改支付密码
        public void clickEditPayPassword() {
            // Example: is_pay_pass 0 with no password set here opens the dialog; after a
            // successful set, initSetPassword routes to the edit page though is_pay_pass still
            // reads 0. Other is_pay_pass values without initSetPassword do nothing.
            if (userInfoBean.getIs_pay_pass() == 0 && !initSetPassword) {
                showPayPassWordDialog.show();
            } else if (userInfoBean.getIs_pay_pass() == 1 || initSetPassword) {
                MyEditPayPasswordSetupActivity.forward(mContext);
            }
        }
    }
}
