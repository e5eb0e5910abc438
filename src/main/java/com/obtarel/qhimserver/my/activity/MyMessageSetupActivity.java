/*
 * Shows and edits the message settings: a MessageSetBean read from AppConfig, or built with
 * defaults and saved there, drives five switches and two time labels. Each switch or time-picker
 * change writes the bean back to AppConfig at once. The voice/video do-not-disturb switch and both
 * time pickers also push a "start,end" tip-time string and a "1"/"2" not-tip flag to the IM user
 * profile through saveDoNotDisturb. main loads this state, registers the switch handlers and
 * builds both time dialogs, which the click proxy opens afterwards.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;
import android.os.Bundle;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.common_library.bean.MessageSetBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityMyMessageSetupBinding;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.view.SwitchButton;
import com.obtarel.qhimserver.view.picker.SelectTimeHMDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.liteav.trtcvoiceroom.model.impl.base.TRTCLogger;

import java.util.HashMap;

/**
 * 消息设置页面
 */
public class MyMessageSetupActivity extends BaseTitleActivity<MainMyViewModel, ActivityMyMessageSetupBinding> {

    /**
     * The one settings object shared by main, every switch handler and both dialog listeners; each
     * change to it is followed by saving it to AppConfig.
     */
    private MessageSetBean messageSetBean;
    private SelectTimeHMDialog selectTimeHMDialogStart;
    private SelectTimeHMDialog selectTimeHMDialogEnd;
    /**
     * Comma-joined "start,end" time string, seeded from the intent and rebuilt from the bean
     * before each saveDoNotDisturb call.
     */
    private String tipTime="";
    /**
     * Do-not-disturb flag as text, "1" for on and "2" for off; initMessageView reads it to set the
     * do-not-disturb switch.
     */
    private String notTip="";
    private String startTime;
    private String endTime;

    /**
     * Puts both strings under the keys "tipTime" and "notTip", which main reads back; either may
     * be null, and main and initMessageView allow for that.
     */
    public static void forward(Context context, String tipTime ,String notTip) {
        Bundle bundle = new Bundle();
        bundle.putString("tipTime", tipTime);
        bundle.putString("notTip", notTip);
        ForwardUtil.startActivity(context, MyMessageSetupActivity.class, bundle);
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
        // Exposes clickStartTime and clickEndTime to the layout's data binding.
        mBinding.setVariable(BR.myClick, new MySetupClickPorxy());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message_setup;
    }

    @Override
    protected String setTitleText() {
        return "消息设置";
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);

        //获取本地数据
        messageSetBean = AppConfig.getInstance().getMessageBean();
        // getStringExtra returns null when the key is absent, so both fields can be null from here
        // on.
        tipTime = getIntent().getStringExtra("tipTime");
        notTip = getIntent().getStringExtra("notTip");

        if (messageSetBean != null) {
            initMessageView();
        } else {
            // With no stored bean, every close flag starts false and do-not-disturb starts off.
            messageSetBean = new MessageSetBean();
            messageSetBean.setCloseNewmessageNotification(false);
            messageSetBean.setCloseAppAudioPrompt(false);
            messageSetBean.setCloseAppShockPrompt(false);
            messageSetBean.setCloseAcceptShock(false);
            messageSetBean.setAndioOrVideoDoNotDisturb(false);
            // Example: "22:00,08:00" splits into start "22:00" and end "08:00". A non-empty value
            // without a comma gives one element, so neither time is set; only a null or empty
            // value takes the resource defaults below.
            if (tipTime!=null && !tipTime.equals("")) {
                String[] split = tipTime.split(",");
                if (split != null && split.length > 1) {
                    messageSetBean.setStartTime(split[0]);
                    messageSetBean.setEndTime(split[1]);
                }
            } else {
                messageSetBean.setStartTime(getResources().getString(R.string.start_time_txt));
                messageSetBean.setEndTime(getResources().getString(R.string.end_time_txt));
            }
            // Saved before initMessageView, so the stored and shown state agree from the first
            // visit.
            AppConfig.getInstance().setMessageBean(messageSetBean);
            initMessageView();
        }
        //接收消息通知
        mBinding.swImgJsxxx.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean isLeft) {
                LogUtil.e("接受新消息通知设置：" + isLeft);
                // The bean stores "closed" flags, so the switch value is inverted: isLeft true
                // saves closeNewmessageNotification as false.
                messageSetBean.setCloseNewmessageNotification(!isLeft);
                AppConfig.getInstance().setMessageBean(messageSetBean);
            }
        });
        //应用内声音提示
        mBinding.swImgYynssts.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean isLeft) {
                LogUtil.e("应用内声音提示设置：" + isLeft);
                // Inverted like the notification switch: isLeft true stores the audio prompt as
                // not closed.
                messageSetBean.setCloseAppAudioPrompt(!isLeft);
                AppConfig.getInstance().setMessageBean(messageSetBean);
            }
        });
        //应用内震动提示
        mBinding.swImgYynzdts.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean isLeft) {
                LogUtil.e("应用内震动提示设置：" + isLeft);
                // Inverted: isLeft true stores the shake prompt as not closed.
                messageSetBean.setCloseAppShockPrompt(!isLeft);
                AppConfig.getInstance().setMessageBean(messageSetBean);
            }
        });
        //接受震
        mBinding.swImgJsz.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean isLeft) {
                LogUtil.e("接受震设置：" + isLeft);
                // Inverted: isLeft true stores accept-shake as not closed.
                messageSetBean.setCloseAcceptShock(!isLeft);
                AppConfig.getInstance().setMessageBean(messageSetBean);
            }
        });
        //语音/视频免打扰
        mBinding.swImgYyspmdr.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean isLeft) {
                LogUtil.e("语音/视频免打扰设置：" + isLeft);
                // Unlike the other four switches, this flag is stored without inversion, and
                // notTip mirrors it as "1" or "2" so saveDoNotDisturb sends the same state to the
                // profile.
                messageSetBean.setAndioOrVideoDoNotDisturb(isLeft);
                AppConfig.getInstance().setMessageBean(messageSetBean);
                if (isLeft) {
                    notTip = "1";
                } else {
                    notTip = "2";
                }
                // saveDoNotDisturb calls tipTime.getBytes(), so tipTime must be non-null by then;
                // rebuilding it from the bean guarantees that even when the intent gave null.
                tipTime =messageSetBean.getStartTime()+","+messageSetBean.getEndTime();
                saveDoNotDisturb();
            }
        });
        //初始化开始时间弹框
        initStartDialog();
        //初始化结束时间弹框
        initEndDialog();
    }

    /**
     * 保存音视频免打扰设置
     */
    private void saveDoNotDisturb(){

        //实例化用户自定义map
        HashMap<String, byte[]> customMap = new HashMap<>();
        // Profile custom fields are byte arrays keyed by the tip_time_txt and not_tip_txt string
        // resources; values are encoded with the platform default charset.
        customMap.put(getResources().getString(R.string.tip_time_txt), tipTime.getBytes());
        // Falls back to the bean's flag when notTip is null or empty, for instance when a time is
        // changed on a page opened without extras.
        String notTipValue = notTip != null && !notTip.isEmpty() ? notTip : (messageSetBean.isAndioOrVideoDoNotDisturb() ? "1" : "2");
        customMap.put(getResources().getString(R.string.not_tip_txt), notTipValue.getBytes());
        //实例化用户资料map
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        //将用户自定义map置入用户资料实例
        v2TIMUserFullInfo.setCustomInfo(customMap);
        //调用设置用户资料协议
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtil.d("设置音视频免打扰成功！");
            }

            @Override
            public void onError(int code, String desc) {
                TRTCLogger.e(TAG, "set profile code:" + code + " msg:" + desc);
                LogUtil.e("设置音视频免打扰失败！");
            }
        });
    }

    /**
     * 初始化消息设置
     */
    private void initMessageView() {
        // A switch shows "on" (true) when its close flag is false.
        if (messageSetBean.isCloseNewmessageNotification()) {
            mBinding.swImgJsxxx.writeSwitchButtonState(false);
        } else {
            mBinding.swImgJsxxx.writeSwitchButtonState(true);
        }
        if (messageSetBean.isCloseAppAudioPrompt()) {
            mBinding.swImgYynssts.writeSwitchButtonState(false);
        } else {
            mBinding.swImgYynssts.writeSwitchButtonState(true);
        }
        if (messageSetBean.isCloseAppShockPrompt()) {
            mBinding.swImgYynzdts.writeSwitchButtonState(false);
        } else {
            mBinding.swImgYynzdts.writeSwitchButtonState(true);
        }
        if (messageSetBean.isCloseAcceptShock()) {
            mBinding.swImgJsz.writeSwitchButtonState(false);
        } else {
            mBinding.swImgJsz.writeSwitchButtonState(true);
        }
        // This write from the bean is replaced just below: the final do-not-disturb state comes
        // from notTip.
        if (messageSetBean.isAndioOrVideoDoNotDisturb()) {
            mBinding.swImgYyspmdr.writeSwitchButtonState(true);
        } else {
            mBinding.swImgYyspmdr.writeSwitchButtonState(false);
        }

        // Only notTip equal to "1" shows the switch on; null or any other value shows it off,
        // whatever the bean holds.
        if (notTip!=null && notTip.equals("1")){
            mBinding.swImgYyspmdr.writeSwitchButtonState(true);
        }else {
            mBinding.swImgYyspmdr.writeSwitchButtonState(false);
        }
        // String concatenation renders a null time as the text "null".
        mBinding.tvStartTime.setText("" + messageSetBean.getStartTime());
        mBinding.tvEndTime.setText("" + messageSetBean.getEndTime());

    }

    /**
     * 初始化开始时间弹框
     */
    private void initStartDialog() {
        // Only builds the dialog and its listener; clickStartTime shows it later.
        selectTimeHMDialogStart = new SelectTimeHMDialog(getSupportFragmentManager());
        selectTimeHMDialogStart.setOnDialogListener(new SelectTimeHMDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String startTime) {
                // The bean is updated and saved first, then tipTime is rebuilt from it, so picking
                // "23:00" with end "07:00" sends "23:00,07:00".
                mBinding.tvStartTime.setText("" + startTime);
                messageSetBean.setStartTime(startTime);
                AppConfig.getInstance().setMessageBean(messageSetBean);
                tipTime = messageSetBean.getStartTime()+","+messageSetBean.getEndTime();
                saveDoNotDisturb();
            }

            @Override
            public void clickCancle() {

            }
        });
    }

    /**
     * 初始化结束时间弹框
     */
    private void initEndDialog() {
        selectTimeHMDialogEnd = new SelectTimeHMDialog(getSupportFragmentManager());
        selectTimeHMDialogEnd.setOnDialogListener(new SelectTimeHMDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String endTime) {
                // Mirrors the start listener: picking "07:30" with start "22:00" saves the bean
                // and sends "22:00,07:30".
                mBinding.tvEndTime.setText("" + endTime);
                messageSetBean.setEndTime(endTime);
                AppConfig.getInstance().setMessageBean(messageSetBean);
                tipTime =messageSetBean.getStartTime()+","+messageSetBean.getEndTime();
                saveDoNotDisturb();
            }

            @Override
            public void clickCancle() {

            }
        });
    }

    /**
     * Click handlers bound to the layout through BR.myClick.
     */
    public class MySetupClickPorxy {
        //点击开始时间
        public void clickStartTime() {
            // Pickers open only while the bean has do-not-disturb on; the null check covers a
            // click before main has built the dialog.
            if (selectTimeHMDialogStart != null && messageSetBean.isAndioOrVideoDoNotDisturb()) {
                selectTimeHMDialogStart.show(getSupportFragmentManager());
            }
        }

        //点击结束时间
        public void clickEndTime() {
            if (selectTimeHMDialogEnd != null && messageSetBean.isAndioOrVideoDoNotDisturb()) {
                selectTimeHMDialogEnd.show(getSupportFragmentManager());
            }
        }
    }
}
