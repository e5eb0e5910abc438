/*
 * Shows the logged-in user's settings screen, reloads that user's IM profile each time the screen
 * resumes, and sends clicks to the chat, message, privacy and logout actions. main() reads the
 * cached user from AppConfig and builds the logout dialog. onResume() then uses that user's id to
 * call two profile APIs, which store the friend-add permission and the custom tipTime/notTip
 * strings in fields the click proxy later passes to the sub-screens. Logout runs as a chain:
 * confirm in the dialog, write the current time into the birthday profile field, log out of
 * TUIKit, then clear local state and close, continuing past each step whether it succeeded or
 * failed.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityMySetupBinding;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.social.bean.ContactItemBean;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.tuikit.live.TUIKitLive;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.view.dialog.ShowTextDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MySetupActivity extends BaseTitleActivity<MainMyViewModel, ActivityMySetupBinding> {

    /**
     * Logout confirmation dialog, built once in main() and shown again on each exit click.
     */
    private ShowTextDialog showTextDialog;
    /**
     * Friend-add permission from the V2 profile; it stays 0 until getTIMUserInfo succeeds, and
     * clickPrivacySecurity forwards it.
     */
    private int allowType;
    /**
     * Set in main(); onResume and getFriendInfo read its id, so it must be set before they run.
     */
    private UserInfoBean userInfoBean;
    /**
     * Decoded from the custom profile by getFriendInfo; null until that callback finds custom
     * info, and handed as-is to the message settings screen.
     */
    private String tipTime;
    private String notTip;

    public static void forward(Context context) {
        ForwardUtil.startActivity(context, MySetupActivity.class);
    }

    @Override
    protected void initVariable() {
        // Exposes the view model and click proxy to the layout, so the layout's click bindings
        // call MySetupClickPorxy methods.
        mBinding.setVariable(BR.mModel, mViewModel);
        mBinding.setVariable(BR.myClick, new MySetupClickPorxy());
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        initExitLoginDialogView();

        userInfoBean = AppConfig.getInstance().getUserInfoBean();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Both profile queries run on every resume, so the values passed to the sub-screens are
        // fetched again whenever this screen comes back to the front; appending "" turns the id
        // into the String the IM APIs take.
        getTIMUserInfo(userInfoBean.getId()+"");
        getFriendInfo();
    }

    /**
     * 获取用户TIM信息
     *
     * @param userID 用户ID
     */
    private void getTIMUserInfo(String userID) {
        // The API takes a list; a one-element list is sent and only element 0 of the reply is
        // read.
        List<String> userIDs = new ArrayList<>();
        userIDs.add(userID);
        V2TIMManager.getInstance().getUsersInfo(userIDs, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                LogUtil.e(TAG, "initSelfProfile err code = " + errorCode + ", desc = " + errorMessage);
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // A null or empty reply is only logged, so allowType and the TUIKit face and
                // nickname keep their previous values.
                if (v2TIMUserFullInfos != null && v2TIMUserFullInfos.size() != 0) {
                    V2TIMUserFullInfo v2TIMUserFullInfo = v2TIMUserFullInfos.get(0);

                    LogUtil.i(TAG, "initSelfProfile success, v2TIMUserFullInfo = " + v2TIMUserFullInfo.toString());
                    allowType = v2TIMUserFullInfo.getAllowType();
                    // Copies the face URL and nickname into TUIKit's shared general config, where
                    // other TUIKit screens read them.
                    TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(v2TIMUserFullInfo.getFaceUrl());
                    TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(v2TIMUserFullInfo.getNickName());
                } else {
                    LogUtil.e(TAG, "getUsersInfo success but is empty");
                }
            }
        });
    }

    private void initExitLoginDialogView() {
        showTextDialog = new ShowTextDialog(getSupportFragmentManager());
        showTextDialog.setContextMsg("确定要退出登录吗？");
        showTextDialog.setTitleMsg("退出登录");
        showTextDialog.setOnDialogListener(new ShowTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String msg) {
                // The loading indicator stays up until logout() in exitLoginTIM hides it; both
                // callbacks below lead there.
                showLoading();
                // 用生日字段记录下线时间
                HashMap<String, Object> userMap = new HashMap<>();
                // Seconds since the epoch, cast to int, stored under the birthday profile key to
                // mark when the user went offline.
                userMap.put("Tag_Profile_IM_BirthDay", (int) (System.currentTimeMillis() / 1000));
                // Both outcomes continue to exitLoginTIM, so a failed profile write does not block
                // logging out.
                TIMFriendshipManager.getInstance().modifySelfProfile(userMap, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtil.e("设置下线失败！");
                        exitLoginTIM();
                    }

                    @Override
                    public void onSuccess() {
                        LogUtil.e("设置下线成功！");
                        exitLoginTIM();
                    }
                });

            }

            @Override
            public void clickCancle() {

            }
        });
    }

    private void exitLoginTIM(){
        // logout() runs on success and on error alike, so the local session is ended even if the
        // TUIKit logout fails.
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                logout();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                logout();
            }

            private void logout(){
                dissLoading();
                ToastUtil.show("退出登录成功");
                // Clearing the stored token to "" ends the local session; the live module is
                // logged out and TUIKit uninitialised after it, then the screen closes.
                AppConfig.getInstance().setToken("");
                TUIKitLive.logout();
                TUIKit.unInit();
                finish();
            }
        });
    }
    /**
     * 获取用户相关信息
     */
    private void getFriendInfo() {
        List<String> users = new ArrayList<>();
        users.add(userInfoBean.getId()+"");
        TIMFriendshipManager.getInstance().getUsersProfile(users, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {
                LogUtil.e("获取用户相关信息失败了");
            }
            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                // The first profile in the reply is taken as the current user's.
                TIMUserProfile timUserProfile = timUserProfiles.get(0);
                ContactItemBean bean = new ContactItemBean();
                bean.setLocation(timUserProfile.getLocation());
                bean.setBirthday(timUserProfile.getBirthday());
                bean.setLevel(timUserProfile.getLevel());
                // Each custom value is looked up by a key string from resources and decoded with
                // the platform default charset; a missing key gives "", e.g. no tip_time entry
                // makes tipTime "".
                if (timUserProfile.getCustomInfo() != null && timUserProfile.getCustomInfo().size() >0){
                    byte[] tip_time_byte = timUserProfile.getCustomInfo().get(getResources().getString(R.string.tip_time_txt));
                    tipTime =  new String(tip_time_byte != null ? tip_time_byte : "".getBytes());
                    LogUtil.e("-------------tipTime      "+tipTime);
                    bean.setTipTime(tipTime);
                    //是否上线可见
                    byte[] on_line_visible_byte = timUserProfile.getCustomInfo().get(getResources().getString(R.string.on_line_visible));
                    String visible = new String(on_line_visible_byte != null ? on_line_visible_byte : "".getBytes());
                    LogUtil.e("-------------visible      "+visible);
                    bean.setVisible(visible);

                    byte[] not_tip_byte = timUserProfile.getCustomInfo().get(getResources().getString(R.string.not_tip_txt));
                    notTip = new String(not_tip_byte != null ? not_tip_byte : "".getBytes());
                    LogUtil.e("-------------NotTip      "+notTip);
                    bean.setNotTip(notTip);
                }
            }
        });
    }

    /**
     * Methods called from the layout's click bindings; each opens a sub-screen with values cached
     * by the profile callbacks.
     */
    public class MySetupClickPorxy {
        public void clickChartSetup(){
            MyChartSetupActivity.forward(mContext);
        }
        public void clickMessageSetup(){
            // tipTime and notTip are passed as they stand, so they are still null if getFriendInfo
            // has not yet succeeded.
            MyMessageSetupActivity.forward(mContext,tipTime,notTip);
        }
        public void clickPrivacySecurity(){
            MyPrivacySecuritySetupActivity.forward(mContext,allowType);
        }
        /**
         * Only shows the dialog; the logout chain starts from its confirm callback in
         * initExitLoginDialogView.
         */
        public void clickExitLogin(){
            //退出登录弹出提示
            showTextDialog.show(getSupportFragmentManager());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_setup;
    }
    @Override
    protected String setTitleText() {
        return "设置";
    }
}
