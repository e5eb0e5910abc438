/*
 * Shows four switches that decide whether images and audio are loaded in private and group chats,
 * backed by a MyChatImgAndAudioSetBean held by the AppConfig singleton. initView reads the stored
 * bean and copies its four flags onto the switches, or, when none is stored, turns every switch on
 * and stores a new bean with all four flags true. initListener gives each switch a handler that
 * writes the new state into that same bean instance and stores the whole bean again. The handlers
 * therefore rely on initView having already set the field.
 */
package com.obtarel.qhimserver.my.setup;

import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.common.base.BaseActivity;
import com.common.bean.MyChatImgAndAudioSetBean;
import com.common.constants.AppConfig;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.widget.SwitchButton;

/**
 * 功能模块：聊天设置Activity
 */
public class ChartSetupActivity extends BaseActivity {

    /**
     * Shared by initView and the four switch handlers. The handlers change it in place and store
     * it again, so one change keeps the other three flags as they were.
     */
    private MyChatImgAndAudioSetBean chatImgAndAudioSetBean;

    /**
     * Package-private so ChartSetupActivity_ViewBinding can assign it, like the other three
     * switches.
     */
    @BindView(R.id.sw_img_privacy_chart)
    SwitchButton swImgPrivacyChart;
    @BindView(R.id.sw_img_grup_chart)
    SwitchButton swImgGrupChart;
    @BindView(R.id.sw_audio_privacy_chart)
    SwitchButton swAudioPrivacyChart;
    @BindView(R.id.sw_audio_grup_chart)
    SwitchButton swAudioGrupChart;
    @Override
    public int getLayoutId() {
        return R.layout.activity_chart_setup;
    }

    @Override
    public String setTitleText() {
        return "聊天设置";
    }

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusFontDark(mActivity);


        // The local variable and the field end up pointing at the same object, so a default bean
        // created below is also the one the handlers later modify.
        MyChatImgAndAudioSetBean chatImgAndAudioSetBeans = AppConfig.getInstance().getMyChatImgAndAudioSetBean();
        chatImgAndAudioSetBean = chatImgAndAudioSetBeans;
        // With a stored bean, each switch shows its own flag. For example, isSingleImage false
        // leaves swImgPrivacyChart off while the other three follow their own flags.
        if (chatImgAndAudioSetBean != null) {
            swImgPrivacyChart.writeSwitchButtonState(chatImgAndAudioSetBean.isSingleImage());
            swImgGrupChart.writeSwitchButtonState(chatImgAndAudioSetBean.isGroupImage());
            swAudioPrivacyChart.writeSwitchButtonState(chatImgAndAudioSetBean.isSingleAudio());
            swAudioGrupChart.writeSwitchButtonState(chatImgAndAudioSetBean.isGroupAudio());
        } else {
            //默认都加载，之后在根据用户的选择设置
            swImgPrivacyChart.writeSwitchButtonState(true);
            swImgGrupChart.writeSwitchButtonState(true);
            swAudioPrivacyChart.writeSwitchButtonState(true);
            swAudioGrupChart.writeSwitchButtonState(true);
            // Builds the default bean with all four flags true, matching the switches set just
            // above. It is stored so that later reads of AppConfig find a bean and take the branch
            // above.
            chatImgAndAudioSetBeans = new MyChatImgAndAudioSetBean();
            chatImgAndAudioSetBean = chatImgAndAudioSetBeans;
            chatImgAndAudioSetBeans.setGroupAudio(true);
            chatImgAndAudioSetBeans.setSingleAudio(true);
            chatImgAndAudioSetBeans.setGroupImage(true);
            chatImgAndAudioSetBeans.setSingleImage(true);
            AppConfig.getInstance().setMyChartImgAndAudioSetBean(chatImgAndAudioSetBeans);
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        //设置聊天背景
        findViewById(R.id.tv_chatBG).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //私聊加载图片
        swImgPrivacyChart.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean bflag) {
                chatImgAndAudioSetBean.setSingleImage(bflag);
                AppConfig.getInstance().setMyChartImgAndAudioSetBean(chatImgAndAudioSetBean);
                LogUtils.e("私聊加载图片设置：" + bflag);
            }
        });
        //群组加载图片
        swImgGrupChart.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean bflag) {
                chatImgAndAudioSetBean.setGroupImage(bflag);
                AppConfig.getInstance().setMyChartImgAndAudioSetBean(chatImgAndAudioSetBean);
                LogUtils.e("群组加载图片设置：" + bflag);
            }
        });
        //私聊加载语音
        swAudioPrivacyChart.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean bflag) {
                chatImgAndAudioSetBean.setSingleAudio(bflag);
                AppConfig.getInstance().setMyChartImgAndAudioSetBean(chatImgAndAudioSetBean);
                LogUtils.e("私聊加载语音设置：" + bflag);
            }
        });
        //群组加载语音
        swAudioGrupChart.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean bflag) {
                chatImgAndAudioSetBean.setGroupAudio(bflag);
                AppConfig.getInstance().setMyChartImgAndAudioSetBean(chatImgAndAudioSetBean);
                LogUtils.e("群组加载语音设置：" + bflag);
            }
        });


    }
}
