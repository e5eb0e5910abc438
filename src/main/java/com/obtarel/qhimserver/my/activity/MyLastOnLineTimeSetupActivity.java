/*
 * Shows and edits who may see the current user's last online time, stored as 0, 1 or 2 in the
 * Level field of the user's Tencent IM profile. On start, initView fetches the logged-in user's
 * profile. resetShowView turns the level into one selected icon among three and records it in
 * selectShowFlag. The profile's on_line_visible custom field is copied into the OnlineTimeShowBean
 * held by AppConfig. Each click handler in MySetupClickPorxy updates the icons first and then
 * writes the new level through setShowOnlineView. The last handler opens the member picker instead
 * of writing a level.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.common_library.bean.OnlineTimeShowBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityMyLastOnlineTimeSetupBinding;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.squareup.picasso.Picasso;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyLastOnLineTimeSetupActivity extends BaseTitleActivity<MainMyViewModel, ActivityMyLastOnlineTimeSetupBinding> {


    public static void forward(Context mContext) {
        ForwardUtil.startActivity(mContext, MyLastOnLineTimeSetupActivity.class);
    }

    @Override
    protected void initVariable() {
        // The layout reaches the click handlers through the myClick variable, so the proxy must be
        // bound before any click can fire.
        mBinding.setVariable(BR.mModel, mViewModel);
        mBinding.setVariable(BR.myClick, new MySetupClickPorxy());
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        initView();
    }

    private void initView() {
        // Both callbacks below dismiss this loading indicator, so it is closed on success and on
        // error.
        showLoading();
        List<String> users = new ArrayList<>();
        // Only one id is requested, the logged-in user's from AppConfig, so at most the first
        // profile returned is used below.
        users.add(AppConfig.getInstance().getUserInfoBean().getId() + "");
        TIMFriendshipManager.getInstance().getUsersProfile(users, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {
                dissLoading();
                LogUtil.e("获取用户位置相关信息失败了");
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                dissLoading();
                // With no profile, the screen falls back to level 0 (everyone) locally and writes
                // nothing back to the server.
                if (timUserProfiles == null || timUserProfiles.size() == 0) {
                    //全部可见
                    selectShowFlag = 0;
                    Picasso.get().load(R.drawable.icon_my_selected).into(mBinding.ivAll);
                    Picasso.get().load(R.drawable.icon_my_noselect).into(mBinding.ivContactPerson);
                    Picasso.get().load(R.drawable.icon_my_noselect).into(mBinding.ivDoNotShow);
                    return;
                }
                TIMUserProfile timUserProfile = timUserProfiles.get(0);
                Map<String, byte[]> customInfo = timUserProfile.getCustomInfo();
                if (customInfo != null && customInfo.size() > 0) {
                    // The custom field is looked up by the text of a string resource, not by a
                    // literal key, so the resource value must match the key stored on the profile.
                    byte[] ddd = customInfo.get(getResources().getString(R.string.on_line_visible));
                    if (ddd != null) {
                        String dd = new String(ddd);
                        // The shared bean is reused when AppConfig already holds one and created
                        // otherwise, then stored back, so its other settings are kept.
                        OnlineTimeShowBean onlineTimeShowBean = AppConfig.getInstance().getOnlineTimeShowBean();
                        if (onlineTimeShowBean != null) {
                            onlineTimeShowBean.setVisible(dd);
                        } else {
                            onlineTimeShowBean = new OnlineTimeShowBean();
                            onlineTimeShowBean.setVisible(dd);
                        }
                        AppConfig.getInstance().setOnlineTimeShowBean(onlineTimeShowBean);
                    }
                }
                // This also runs when there is no custom info, because the Level field, not the
                // custom field, drives the icons.
                resetShowView(timUserProfile.getLevel());
            }
        });
    }

    /**
     * The current choice: 0 everyone, 1 contacts, 2 nobody. It stays 0 until the profile loads or
     * the user clicks.
     */
    private int selectShowFlag;

    /**
     * Only 0, 1 and 2 are handled. Any other level leaves both the icons and selectShowFlag
     * unchanged.
     */
    private void resetShowView(long showVisibilityFlag) {
        //所有人
        if (showVisibilityFlag == 0) {
            selectShowFlag = 0;
            Picasso.get().load(R.drawable.icon_my_selected).into(mBinding.ivAll);
            Picasso.get().load(R.drawable.icon_my_noselect).into(mBinding.ivContactPerson);
            Picasso.get().load(R.drawable.icon_my_noselect).into(mBinding.ivDoNotShow);
        }

        //联系人查看
        else if (showVisibilityFlag == 1) {
            selectShowFlag = 1;
            Picasso.get().load(R.drawable.icon_my_noselect).into(mBinding.ivAll);
            Picasso.get().load(R.drawable.icon_my_selected).into(mBinding.ivContactPerson);
            Picasso.get().load(R.drawable.icon_my_noselect).into(mBinding.ivDoNotShow);
        }
        //不显示
        else if (showVisibilityFlag == 2) {
            selectShowFlag = 2;
            Picasso.get().load(R.drawable.icon_my_noselect).into(mBinding.ivAll);
            Picasso.get().load(R.drawable.icon_my_noselect).into(mBinding.ivContactPerson);
            Picasso.get().load(R.drawable.icon_my_selected).into(mBinding.ivDoNotShow);
        }
    }


    /**
     * 设置上线可见性
     */
    private void setShowOnlineView(int selectFlag) {
        // The chosen flag is written under the profile key for the Level field, the same field
        // initView reads back with getLevel.
        Map<String, Object> profileMap = new HashMap<>();
        profileMap.put("Tag_Profile_IM_Level", selectFlag);
        // Both callbacks only log, so the icons set by the click handler stay as they are whether
        // or not the write succeeds.
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                LogUtil.e("设置上线可见性失败！");
            }

            @Override
            public void onSuccess() {
                LogUtil.d("设置上线可见性成功！");
            }
        });
    }

    /**
     * Each handler updates the icons before the server call, so the screen shows the new choice at
     * once.
     */
    public class MySetupClickPorxy {

        //全部可见
        public void clickAll() {
            selectShowFlag = 0;
            Picasso.get().load(R.drawable.icon_my_selected).into(mBinding.ivAll);
            Picasso.get().load(R.drawable.icon_my_noselect).into(mBinding.ivContactPerson);
            Picasso.get().load(R.drawable.icon_my_noselect).into(mBinding.ivDoNotShow);
            setShowOnlineView(selectShowFlag);
        }

        //联系人可见
        public void clickContactPerson() {
            selectShowFlag = 1;
            Picasso.get().load(R.drawable.icon_my_noselect).into(mBinding.ivAll);
            Picasso.get().load(R.drawable.icon_my_selected).into(mBinding.ivContactPerson);
            Picasso.get().load(R.drawable.icon_my_noselect).into(mBinding.ivDoNotShow);
            setShowOnlineView(selectShowFlag);
        }

        //不可见
        public void clickDoNotShow() {
            selectShowFlag = 2;
            Picasso.get().load(R.drawable.icon_my_noselect).into(mBinding.ivAll);
            Picasso.get().load(R.drawable.icon_my_noselect).into(mBinding.ivContactPerson);
            Picasso.get().load(R.drawable.icon_my_selected).into(mBinding.ivDoNotShow);
            setShowOnlineView(selectShowFlag);
        }

        //设置不给某些人上线
        public void clickSomePeopleDoNotShow() {
            //设置谁谁可见
            OnlineTimeShowBean onlineTimeShowBean = AppConfig.getInstance().getOnlineTimeShowBean();
            // The bean is only marked effective when AppConfig already holds one. Without one, the
            // picker still opens but nothing is flagged.
            if (onlineTimeShowBean != null) {
                onlineTimeShowBean.setEffective(true);
                AppConfig.getInstance().setOnlineTimeShowBean(onlineTimeShowBean);
            }
            SelectDonotshowMembersActivity.forward(mContext);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_last_online_time_setup;
    }

    @Override
    protected String setTitleText() {
        return "最近上线时间设置";
    }
}
