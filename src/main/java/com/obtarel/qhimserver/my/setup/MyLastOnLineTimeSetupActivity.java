/*
 * Lets the user choose who can see their last online time, held as the level of their own IM
 * profile. initData fetches that profile, copies its "visible" custom value into the
 * OnlineTimeShowBean kept by AppConfig, and ticks one of three icons to match the level. A click
 * on one of the first three rows ticks its icon, records the choice in selectShowFlag and sends
 * the new level with setSelfInfo, reusing the fetched profile when there is one. The fourth row
 * only marks the stored bean effective. The three icons are bound by the matching ViewBinding
 * class, which also routes the row clicks here.
 */
package com.obtarel.qhimserver.my.setup;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.common.base.BaseActivity;
import com.common.bean.OnlineTimeShowBean;
import com.common.constants.AppConfig;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.ArrayList;
import java.util.List;

public class MyLastOnLineTimeSetupActivity extends BaseActivity  implements View.OnClickListener {

    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.iv_contact_person)
    ImageView ivContactPerson;
    @BindView(R.id.iv_do_not_show)
    ImageView ivDoNotShow;

    /**
     * Mirrors the ticked row as 0, 1 or 2; it is written by the fetch callback and by clicks, and
     * is read only when passed to setShowOnlineView.
     */
    private int selectShowFlag;

    /**
     * Stays null until getUsersInfo returns at least one profile; setShowOnlineView sends this
     * object with only its level changed.
     */
    private V2TIMUserFullInfo profile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_last_online_time_setup;
    }

    @Override
    public String setTitleText() {
        return "最近上线时间设置";
    }

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusFontDark(mActivity);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initData() {
        super.initData();
        // The lookup asks for just the logged-in user, whose numeric id is turned into a string by
        // appending an empty string.
        List<String> userids = new ArrayList<>();
        userids.add( AppConfig.getInstance().getUserInfoBean().getId()+"");
        V2TIMManager.getInstance().getUsersInfo(userids, new V2TIMSendCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // With no profile returned, the screen shows "all" but profile stays null, so a
                // later click sends a blank info object carrying only the level.
                if (v2TIMUserFullInfos==null||v2TIMUserFullInfos.size()==0){
                    selectShowFlag=0;
                    ivAll.setImageResource(R.drawable.icon_my_selected);
                    ivContactPerson.setImageResource(R.drawable.icon_my_noselect);
                    ivDoNotShow.setImageResource(R.drawable.icon_my_noselect);
                    return;
                }
                profile =v2TIMUserFullInfos.get(0);
                if(profile.getCustomInfo() !=null && profile.getCustomInfo().size() > 0) {
                    // The value is decoded with the platform's default charset; a missing key
                    // leaves the stored bean untouched.
                    byte[] autoAcceptBytes = profile.getCustomInfo().get("visible");
                    if (autoAcceptBytes != null) {
                        String autoAccept = new String(autoAcceptBytes);
                        OnlineTimeShowBean onlineTimeShowBean = AppConfig.getInstance().getOnlineTimeShowBean();
                        // When no bean is stored yet, a new one is created so the value is still
                        // saved.
                        if (onlineTimeShowBean!=null){
                            onlineTimeShowBean.setVisible(autoAccept);
                        }else {
                            onlineTimeShowBean= new OnlineTimeShowBean();
                            onlineTimeShowBean.setVisible(autoAccept);
                        }

                        AppConfig.getInstance().setOnlineTimeShowBean(onlineTimeShowBean);
                    }
                }

                // Level is read even when there is no custom info; levels other than 0, 1 or 2
                // leave the icons in their layout state.
                resetShowView(profile.getLevel());
            }

            @Override
            public void onError(int code, String desc) {
                // On failure only a log line is written; icons keep their layout state and profile
                // stays null.
                LogUtils.e("获取用户位置相关信息失败了");
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    /**
     * The ViewBinding class attaches debounced listeners to the four rows that call this method.
     */
    @Override
    @OnClick({R.id.rl_all, R.id.rl_contactPerson, R.id.rl_doNotShow, R.id.rl_somePeopleDoNotShow})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_all:
                selectShowFlag=0;
                ivAll.setImageResource(R.drawable.icon_my_selected);
                ivContactPerson.setImageResource(R.drawable.icon_my_noselect);
                ivDoNotShow.setImageResource(R.drawable.icon_my_noselect);
                // The icon changes at once and the level is sent without waiting; the result of
                // the send is only logged.
                setShowOnlineView(selectShowFlag);
                break;
            case R.id.rl_contactPerson:
                selectShowFlag=1;
                ivAll.setImageResource(R.drawable.icon_my_noselect);
                ivContactPerson.setImageResource(R.drawable.icon_my_selected);
                ivDoNotShow.setImageResource(R.drawable.icon_my_noselect);
                setShowOnlineView(selectShowFlag);
                break;
            case R.id.rl_doNotShow:
                selectShowFlag=2;
                ivAll.setImageResource(R.drawable.icon_my_noselect);
                ivContactPerson.setImageResource(R.drawable.icon_my_noselect);
                ivDoNotShow.setImageResource(R.drawable.icon_my_selected);
                setShowOnlineView(selectShowFlag);
                break;
            // This row changes neither the icons nor selectShowFlag, and does nothing when
            // AppConfig holds no bean.
            case R.id.rl_somePeopleDoNotShow:
                OnlineTimeShowBean onlineTimeShowBean = AppConfig.getInstance().getOnlineTimeShowBean();
                if (onlineTimeShowBean!=null){
                    onlineTimeShowBean.setEffective(true);
                    AppConfig.getInstance().setOnlineTimeShowBean(onlineTimeShowBean);
                }
                break;
        }

    }

    /**
     * Maps a profile level to the ticked icon and selectShowFlag, e.g. level 1 ticks the contacts
     * icon and sets the flag to 1.
     */
    private void resetShowView(long level) {
        if (level == 0){
            selectShowFlag=0;
            ivAll.setImageResource(R.drawable.icon_my_selected);
            ivContactPerson.setImageResource(R.drawable.icon_my_noselect);
            ivDoNotShow.setImageResource(R.drawable.icon_my_noselect);
        }else if (level == 1){
            selectShowFlag=1;
            ivAll.setImageResource(R.drawable.icon_my_noselect);
            ivContactPerson.setImageResource(R.drawable.icon_my_selected);
            ivDoNotShow.setImageResource(R.drawable.icon_my_noselect);
        }else if (level == 2){
            selectShowFlag=2;
            ivAll.setImageResource(R.drawable.icon_my_noselect);
            ivContactPerson.setImageResource(R.drawable.icon_my_noselect);
            ivDoNotShow.setImageResource(R.drawable.icon_my_selected);
        }
    }

    //设置上线可见性,0表示全部可见，1表示仅好友可见，2表示好友也不可见
    private void setShowOnlineView(int level) {
        // Reuses the profile fetched in initData, or a blank one if none is available, and changes
        // only its level before sending it.
        V2TIMUserFullInfo info = profile != null ? profile : new V2TIMUserFullInfo();
        info.setLevel(level);
        // The whole info object is sent, so other fields of the fetched profile go back to the
        // server along with the new level.
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.d("设置上线可见性成功！");
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.e("设置上线可见性失败！");
            }
        });
    }
}
