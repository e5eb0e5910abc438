/*
 * Shows four switches that control whether images and voice messages load automatically in private
 * and group chats, plus a link to the chat background screen. On start, initDataView reads the
 * saved settings bean from AppConfig into the chatImgAndAudioSetBean field. When nothing is saved,
 * it turns every switch on and saves a new all-true bean instead. Each switch handler then flips
 * one flag on that same shared bean and writes the whole bean back to AppConfig, so initDataView
 * must run before any handler fires.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.common_library.bean.MyChatImgAndAudioSetBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityMyChartSetupBinding;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.view.SwitchButton;
import com.tencent.qcloud.tim.uikit.modules.group.info.MyChartBgSetupActivity;

//聊天设置界面
public class MyChartSetupActivity extends BaseTitleActivity<MainMyViewModel, ActivityMyChartSetupBinding> {

    /**
     * Shared settings object that all four switch handlers change; initDataView always leaves it
     * non-null.
     */
    private MyChatImgAndAudioSetBean  chatImgAndAudioSetBean;
    public static void forward(Context context) {
        // Launches this screen with no extras.
        ForwardUtil.startActivity(context,MyChartSetupActivity.class);
    }

    @Override
    protected void initVariable() {
        // Exposes the view model to the data-binding layout, and below it the click proxy under
        // the name myClick.
        mBinding.setVariable(BR.mModel, mViewModel);
        mBinding.setVariable(BR.myClick, new MySetupClickPorxy());
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity,true);

        // Must run before the handlers below are registered, because they dereference
        // chatImgAndAudioSetBean.
        initDataView();//初始化开关状态

        LogUtil.e("状态： "+mBinding.swImgPrivacyChart.readSwitchButtonState());

        //私聊 图片加载
        mBinding.swImgPrivacyChart.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean stateBoolean) {
                chatImgAndAudioSetBean.setSingleImage(stateBoolean);
                // Saves the whole bean rather than one flag, so the stored copy always holds all
                // four current switch values.
                AppConfig.getInstance().setMyChartImgAndAudioSetBean(chatImgAndAudioSetBean);
                LogUtil.e("私聊加载图片设置："+stateBoolean);
            }
        });

        // Group-chat image switch, using the same update-and-save pattern as the private-chat
        // switch above.
        mBinding.swImgGrupChart.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean stateBoolean) {
                chatImgAndAudioSetBean.setGroupImage(stateBoolean);
                AppConfig.getInstance().setMyChartImgAndAudioSetBean(chatImgAndAudioSetBean);
                LogUtil.e("群组加载图片设置："+stateBoolean);
            }
        });

        // Private-chat voice switch, using the same pattern.
        mBinding.swAudioPrivacyChart.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean stateBoolean) {
                chatImgAndAudioSetBean.setSingleAudio(stateBoolean);
                AppConfig.getInstance().setMyChartImgAndAudioSetBean(chatImgAndAudioSetBean);
                LogUtil.e("私聊加载语音设置："+stateBoolean);
            }
        });

        // Group-chat voice switch, using the same pattern.
        mBinding.swAudioGrupChart.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean stateBoolean) {
                chatImgAndAudioSetBean.setGroupAudio(stateBoolean);
                AppConfig.getInstance().setMyChartImgAndAudioSetBean(chatImgAndAudioSetBean);
                LogUtil.e("群组加载语音设置："+stateBoolean);
            }
        });
    }


    private void initDataView(){
        // A null result means no setting has been saved yet.
        chatImgAndAudioSetBean  = AppConfig.getInstance().getMyChatImgAndAudioSetBean();
        if (chatImgAndAudioSetBean!=null){

            // No handler from main is registered yet when these states are written, so restoring
            // them does not resave anything.
            mBinding.swImgPrivacyChart.writeSwitchButtonState(chatImgAndAudioSetBean.isSingleImage());
            mBinding.swImgGrupChart.writeSwitchButtonState(chatImgAndAudioSetBean.isGroupImage());
            mBinding.swAudioPrivacyChart.writeSwitchButtonState(chatImgAndAudioSetBean.isSingleAudio());
            mBinding.swAudioGrupChart.writeSwitchButtonState(chatImgAndAudioSetBean.isGroupAudio());

        }else {
            // When nothing is stored, every switch starts on, matching the all-true bean built and
            // saved just below, so the next visit takes the stored branch.
            mBinding.swImgPrivacyChart.writeSwitchButtonState(true);
            mBinding.swImgGrupChart.writeSwitchButtonState(true);
            mBinding.swAudioPrivacyChart.writeSwitchButtonState(true);
            mBinding.swAudioGrupChart.writeSwitchButtonState(true);

            chatImgAndAudioSetBean  = new MyChatImgAndAudioSetBean();
            chatImgAndAudioSetBean.setGroupAudio(true);
            chatImgAndAudioSetBean.setSingleAudio(true);
            chatImgAndAudioSetBean.setGroupImage(true);
            chatImgAndAudioSetBean.setSingleImage(true);

            AppConfig.getInstance().setMyChartImgAndAudioSetBean(chatImgAndAudioSetBean);
        }


     
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_chart_setup;
    }

    @Override
    protected String setTitleText() {
        // Fixed title for the title bar.
        return "聊天设置";
    }

    /**
     * Click target bound into the layout as myClick in initVariable; the layout calls its methods.
     */
    public class MySetupClickPorxy {

        //聊天背景 设置
        public void clickChartBg() {
            // Opens the chat-background screen with this activity's context.
            MyChartBgSetupActivity.forward(mContext);

        }
    }
}
