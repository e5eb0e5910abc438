/*
 * Edits message notification settings kept in a MessageSetBean held by AppConfig, plus an
 * audio/video do-not-disturb period pushed to the Tencent IM user profile. initView loads the
 * stored bean, or builds and stores defaults, draws it with initMessageView, then attaches the
 * switch handlers. Four handlers store the inverse of their switch in "close" flags, while the
 * do-not-disturb handler stores its state directly and also sends the profile update. The start
 * and end time rows open a TimePicker only while do-not-disturb is on, and onTimePicked stores the
 * chosen time and sends the profile again. Every change stores the whole bean.
 */
package com.obtarel.qhimserver.my.setup;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.common.base.BaseActivity;
import com.common.bean.MessageSetBean;
import com.common.constants.AppConfig;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.widget.SwitchButton;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.impl.SimpleTimeFormatter;
import com.github.gzuliyujiang.wheelpicker.impl.UnitTimeFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.liteav.trtccalling.model.impl.base.TRTCLogger;

import java.util.HashMap;

/**
 * 功能模块：消息设置Activity
 */
public class MessageSetupActivity extends BaseActivity implements OnTimePickedListener {

    /**
     * Loaded or created in initView and changed in place by every handler and by onTimePicked.
     * Each of them stores it back through AppConfig.
     */
    private MessageSetBean messageSetBean;

    @BindView(R.id.sw_img_jsxxx)
    SwitchButton swImgJsxxx;
    @BindView(R.id.sw_img_yynssts)
    SwitchButton swImgYynssts;
    @BindView(R.id.sw_img_yynzdts)
    SwitchButton swImgYynzdts;
    @BindView(R.id.sw_img_jsz)
    SwitchButton swImgJsz;
    @BindView(R.id.sw_img_yyspmdr)
    SwitchButton swImgYyspmdr;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    /**
     * tipTime holds "start,end", and notTip is "1" for on or "2" for off. saveDoNotDisturb sends
     * these as the TipTime and NotTip custom profile fields. Both start empty and are filled only
     * by the do-not-disturb handler and by onTimePicked.
     */
    private String tipTime = "";
    private String notTip = "";
    /**
     * 1 marks the start-time row and 2 the end-time row. onTimePicked treats any value other than
     * 1 as the end time.
     */
    private int selectTime = 1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_message_setup;
    }

    @Override
    public String setTitleText() {
        return "消息设置";
    }

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusFontDark(mActivity);
        messageSetBean = AppConfig.getInstance().getMessageBean();
        if (messageSetBean != null) {
            initMessageView();
        } else {
            messageSetBean = new MessageSetBean();
            // All close flags start false, so the four notification switches are drawn on, and
            // do-not-disturb starts off.
            messageSetBean.setCloseNewmessageNotification(false);
            messageSetBean.setCloseAppAudioPrompt(false);
            messageSetBean.setCloseAppShockPrompt(false);
            messageSetBean.setCloseAcceptShock(false);
            messageSetBean.setAndioOrVideoDoNotDisturb(false);
            // Splits tipTime at the comma: "22:00,7:00" would give start 22:00 and end 7:00, and a
            // value without a comma leaves both times unset. With tipTime still empty, the else
            // branch takes both times from string resources.
            if (tipTime != null && !TextUtils.isEmpty(tipTime)) {
                String[] str = tipTime.split(",");
                if (str != null && str.length > 1) {
                    messageSetBean.setStartTime(str[0]);
                    messageSetBean.setEndTime(str[1]);
                }
            } else {
                messageSetBean.setStartTime(getResources().getString(R.string.start_time_txt));
                messageSetBean.setEndTime(getResources().getString(R.string.end_time_txt));
            }

            AppConfig.getInstance().setMessageBean(messageSetBean);
            initMessageView();
        }
        //接受新消息通知
        swImgJsxxx.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean bflag) {
                LogUtils.e("接受新消息通知设置：" + bflag);
                // On means "not closed", so the stored flag is the inverse: bflag true stores
                // false. The same inversion applies to the next three switches.
                messageSetBean.setCloseNewmessageNotification(!bflag);
                AppConfig.getInstance().setMessageBean(messageSetBean);
            }
        });
        //应用内声音提示
        swImgYynssts.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean bflag) {
                LogUtils.e("应用内声音提示设置：" + bflag);
                messageSetBean.setCloseAppAudioPrompt(!bflag);
                AppConfig.getInstance().setMessageBean(messageSetBean);
            }
        });
        //应用内震动提示
        swImgYynzdts.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean bflag) {
                LogUtils.e("应用内震动提示设置：" + bflag);
                messageSetBean.setCloseAppShockPrompt(!bflag);
                AppConfig.getInstance().setMessageBean(messageSetBean);
            }
        });
        //接受震设置
        swImgJsz.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean bflag) {
                LogUtils.e("接受震设置：" + bflag);
                messageSetBean.setCloseAcceptShock(!bflag);
                AppConfig.getInstance().setMessageBean(messageSetBean);
            }
        });
        swImgYyspmdr.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean bflag) {
                LogUtils.e("语音/视频免打扰设置：" + bflag);
                // Unlike the four switches above, this flag is stored as given, not inverted.
                messageSetBean.setAndioOrVideoDoNotDisturb(bflag);
                AppConfig.getInstance().setMessageBean(messageSetBean);
                if (bflag) {
                    notTip = "1";
                } else {
                    notTip = "2";
                }
                // Joins the currently stored times. Start 22:00 and end 7:00 give "22:00,7:00", so
                // the profile receives the period even when only the switch changed.
                tipTime = messageSetBean.getStartTime()+","+messageSetBean.getEndTime();
                saveDoNotDisturb();
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.rl_start_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on either time row are ignored while do-not-disturb is off.
                if (messageSetBean.isAndioOrVideoDoNotDisturb()) {
                    selectTime = 1;
                    showTimePicker();
                }
            }
        });
        findViewById(R.id.rl_end_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (messageSetBean.isAndioOrVideoDoNotDisturb()) {
                    selectTime = 2;
                    showTimePicker();
                }
            }
        });
    }

    /**
     * 保存-免打扰设置
     */
    private void saveDoNotDisturb() {
        // Each custom field value is sent as bytes from String.getBytes, using the platform
        // default charset.
        HashMap<String, byte[]> map = new HashMap<>();
        map.put("TipTime", tipTime.getBytes());
        map.put("NotTip", notTip.getBytes());

        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setCustomInfo(map);
        // The result is only logged. The local bean was stored before this call and is not
        // reverted if the call fails.
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                TRTCLogger.e("TAG", "set profile code:" + code + " msg:" + desc);
                LogUtils.e("设置音视频免打扰失败！");
            }

            @Override
            public void onSuccess() {
                LogUtils.d("设置音视频免打扰成功！");
            }
        });
    }

    /**
     * 初始化界面
     */
    private void initMessageView() {
        //接受新消息通知
        if (messageSetBean.isCloseNewmessageNotification()) {
            swImgJsxxx.writeSwitchButtonState(false);
        } else {
            swImgJsxxx.writeSwitchButtonState(true);
        }
        //应用内声音提示
        if (messageSetBean.isCloseAppAudioPrompt()) {
            swImgYynssts.writeSwitchButtonState(false);
        } else {
            swImgYynssts.writeSwitchButtonState(true);
        }
        //应用内震动提示
        if (messageSetBean.isCloseAppShockPrompt()) {
            swImgYynzdts.writeSwitchButtonState(false);
        } else {
            swImgYynzdts.writeSwitchButtonState(true);
        }
        //接受震设置
        if (messageSetBean.isCloseAcceptShock()) {
            swImgJsz.writeSwitchButtonState(false);
        } else {
            swImgJsz.writeSwitchButtonState(true);
        }
        //语音/视频免打扰
        if (messageSetBean.isAndioOrVideoDoNotDisturb()) {
            swImgYyspmdr.writeSwitchButtonState(true);
        } else {
            swImgYyspmdr.writeSwitchButtonState(false);
        }
        // When notTip is "1" or "2", it overrides the switch state drawn from the bean just above.
        // When notTip is empty, as on first entry, neither branch runs.
        if (notTip != null && "1".equals(notTip)) {
            swImgYyspmdr.writeSwitchButtonState(true);
        } else if ("2".equals(notTip)) {
            swImgYyspmdr.writeSwitchButtonState(false);
        }
        // Concatenating with "" turns a missing time into the text "null" instead of throwing.
        tvStartTime.setText("" + messageSetBean.getStartTime());
        tvEndTime.setText("" + messageSetBean.getEndTime());
    }


    /**
     * 时间选择器
     */
    private void showTimePicker() {
        // 时间选择器
        TimePicker picker = new TimePicker(this);
        TimeWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setTimeMode(0);
        wheelLayout.setTimeFormatter(new SimpleTimeFormatter(wheelLayout));
        // The wheel opens at the current time rather than at the stored start or end time.
        wheelLayout.setDefaultValue(TimeEntity.now());
        wheelLayout.setTimeFormatter(new UnitTimeFormatter());
        picker.setOnTimePickedListener(this);
        picker.show();
    }

    @Override
    public void onTimePicked(int hour, int minute, int second) {
        // Only minutes are zero-padded, and seconds are dropped. Hour 9 and minute 5 give "9:05";
        // hour 21 and minute 30 give "21:30".
        String timeStr = hour + ":";
        if (minute < 10) {
            timeStr = timeStr + "0" +minute;
        } else {
            timeStr = timeStr + minute;
        }
        // selectTime, set by the row that opened the picker, decides whether the start or the end
        // time is replaced, both on screen and in the bean.
        if (selectTime == 1) {
            tvStartTime.setText(timeStr);
            messageSetBean.setStartTime(timeStr);
        } else {
            tvEndTime.setText(timeStr);
            messageSetBean.setEndTime(timeStr);
        }
        AppConfig.getInstance().setMessageBean(messageSetBean);
        // Rebuilds both fields from the bean, so the profile always receives the full period and
        // the current switch state, even though only one time changed.
        tipTime = messageSetBean.getStartTime()+","+messageSetBean.getEndTime();
        notTip = messageSetBean.isAndioOrVideoDoNotDisturb() ? "1" : "2";
        saveDoNotDisturb();

    }


}
