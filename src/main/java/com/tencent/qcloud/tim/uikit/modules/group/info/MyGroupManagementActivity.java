/*
 * Shows one group's management switches and links, and saves changes to them. Most switches change
 * a settings bean that is posted through the view model, while the all-mute switch goes straight
 * to the IM SDK's group info. Data enters through the bundle that forward builds and main reads
 * back, and a sticky bus event can also replace the bean and the switch positions. Each switch
 * handler turns its on/off state into 1 or 0, applies it, and after a successful save sends a
 * custom tip message naming the operator into the group chat. main must run first, because every
 * handler and tip relies on the fields and the current chat it sets.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.CheckUtils;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.EvbusDataBean;
import com.obtarel.common_library.bean.GroupSystemMBean;
import com.obtarel.common_library.bean.MessageTipBean;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.BR;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.Consts;
import com.tencent.qcloud.tim.uikit.databinding.ActivityGroupManagementBinding;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.view.SwitchButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description Group management page
 */
public class MyGroupManagementActivity extends BaseTitleActivity<GroupChartDataViewModel, ActivityGroupManagementBinding> {

    /**
     * Settings flags for the group, each normally 0 or 1. Toggles change one flag in place and
     * post the whole object. If it is null when handlers are attached, only the mute switch gets a
     * handler.
     */
    public GroupSystemMBean bean;
    private V2TIMGroupInfo v2TIMGroupInfo;
    private GroupInfo info;
    /**
     * Singleton chat manager whose current chat main points at this group, so tip messages are
     * sent there.
     */
    private GroupChatManagerKit mGroupChatManager;
    /**
     * Signed-in user; its nickname, or else its id, names the operator in tip messages.
     */
    private UserInfoBean userInfoBean;
    /**
     * Last mute state known to be in effect: the intent value at first, then each state the SDK
     * accepted. The mute switch is reset to it when a request fails.
     */
    private boolean isAllMutedFlag;


    /**
     * Packs the group, its settings flags and the initial all-mute state under the keys that main
     * reads back; main treats a missing flag as false.
     */
    public static void forward(Context context, GroupInfo data, GroupSystemMBean systemManagement, boolean flag) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putSerializable("systemManagement", systemManagement);
        bundle.putBoolean("flag", flag);
        ForwardUtil.startActivity(context, MyGroupManagementActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_management;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);

    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        setTitleBarBg(getResources().getColor(com.obtarel.common_library.R.color.white));
        // Registering here delivers any sticky event before the intent bean is applied below, so
        // the intent values win for the switches. The event also replaces bean, though the intent
        // bean read below then takes its place; bean is what later toggles post.
        EventBus.getDefault().register(this);
        // info must be present: its id and name seed the chat manager, the link targets and the
        // mute request, so a missing extra fails at info.getId() below.
        info = (GroupInfo) getIntent().getSerializableExtra("data");
        bean = (GroupSystemMBean) getIntent().getSerializableExtra("systemManagement");
        isAllMutedFlag = getIntent().getBooleanExtra("flag", false);
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        mGroupChatManager = GroupChatManagerKit.getInstance();
        // A fresh GroupInfo holding only the id and name becomes the current chat, so sendMessage
        // in the tip path targets this group.
        GroupInfo mCurrentChatInfo = new GroupInfo();
        mCurrentChatInfo.setId(info.getId());
        mCurrentChatInfo.setChatName(info.getChatName());
        mGroupChatManager.setCurrentChatInfo(mCurrentChatInfo);
        // Each link opens another screen for this group, passing either info or just its id.
        mBinding.tvYjfzqTxt.setOnClickListener(view -> CopyGroupPersonalInformationShareActivity.forward(MyGroupManagementActivity.this, info));
        mBinding.tvSzqglyTxt.setOnClickListener(view -> MyGroupManagementSetActivity.forward(mContext, info));
        mBinding.tvQzglqzrTxt.setOnClickListener(view -> CreaterGroupMainPersonalInformationShareActivity.forward(MyGroupManagementActivity.this, info));
        mBinding.tvRedRule.setOnClickListener(view -> GroupRedRuleActivity.forward(MyGroupManagementActivity.this, info.getId()));
        // A null intent bean leaves the ten setting switches as they are. The mute switch is set
        // from the intent flag either way.
        if (bean != null) {
            setDataView(bean);
        }
        mBinding.swImgJinyan.writeSwitchButtonState(isAllMutedFlag);

        // Handlers read bean when a switch is tapped, so a bean replaced later by a bus event is
        // the one that gets posted. Whether the nine setting handlers exist at all depends on bean
        // at this moment.
        initSwitchButtonClickData();
        initOwnView();

    }

    private void initOwnView() {
        // Only the owner sees these five views. For others they are GONE and take no layout space,
        // though initSwitchButtonClickData still attaches the switch handlers.
        if (info.isOwner()) {
            //有权限
            mBinding.rlQlyqqr.setVisibility(View.VISIBLE);
            mBinding.tvYjfzqTxt.setVisibility(View.VISIBLE);
            mBinding.tvSzqglyTxt.setVisibility(View.VISIBLE);
            mBinding.tvQzglqzrTxt.setVisibility(View.VISIBLE);
            mBinding.rlQzxxzd.setVisibility(View.VISIBLE);

        } else {
            mBinding.rlQlyqqr.setVisibility(View.GONE);
            mBinding.tvYjfzqTxt.setVisibility(View.GONE);
            mBinding.tvSzqglyTxt.setVisibility(View.GONE);
            mBinding.tvQzglqzrTxt.setVisibility(View.GONE);
            mBinding.rlQzxxzd.setVisibility(View.GONE);
        }
    }

    /**
     * Copies ten flags onto their switches. The mute switch is not among them because its state
     * comes from the intent flag and the SDK, not from this bean.
     */
    private void setDataView(GroupSystemMBean response) {
        if (response != null) {
            setCheckedBoxView(mBinding.swImgYxxgNameLog, response.getIs_base_info());
            setCheckedBoxView(mBinding.swImgYxcysm, response.getIs_top());
            setCheckedBoxView(mBinding.swImgYxcyyqxr, response.getIs_invite());
            setCheckedBoxView(mBinding.swImgYxqcyhjhy, response.getIs_add_friend());
            setCheckedBoxView(mBinding.swImgYxcyzjhkxx, response.getIs_user_info());
            setCheckedBoxView(mBinding.swImgYxcysycsjwlhb, response.getIs_get_reds());
            setCheckedBoxView(mBinding.swImgJptz, response.getIs_intercept_broadcast());
            setCheckedBoxView(mBinding.swImgQyqewm, response.getIs_qr_code());
            setCheckedBoxView(mBinding.swImgQlyqqr, response.getIs_add_friend_agree());
            setCheckedBoxView(mBinding.swImgQzxxzd, response.getIs_chat_top());
        }
    }

    /**
     * Only 0 and 1 move the switch. Any other value, for example 2, leaves it where it already is.
     */
    private void setCheckedBoxView(SwitchButton booleanCheckBox, int isBaseInfo) {
        if (isBaseInfo == 0) {
            booleanCheckBox.writeSwitchButtonState(false);
        } else if (isBaseInfo == 1) {
            booleanCheckBox.writeSwitchButtonState(true);
        }
    }

    /**
     * Sticky, so an event posted before this page registered is still delivered at register time.
     * Delivery on the MAIN thread lets the handler write to views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EvbusDataBean bus) {
        String msg = bus.getMsg();
        // A message that is not JSON is ignored, leaving the switches and bean unchanged.
        if (CheckUtils.isJsonStrByGson(msg)) {
            GroupSystemMBean response = new Gson().fromJson(msg, GroupSystemMBean.class);
            LogUtil.e("更新群管理数据----");
            // The switches and bean both take the new values.
            setDataView(response);
            bean = response;
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops the bus from calling onEvent on a destroyed page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives a switch's new position as 1 for on and 0 for off, which matches the bean's int
     * flags.
     */
    private interface SwitchButtonCallBlackOnClickListener {
        void onSelectState(int swichState);
    }

    private void initSwitchButtonClickData() {
        // The mute switch is wired before the bean null check, so it works even without settings
        // data. It talks to the IM SDK directly instead of the settings post.
        setCheckedBoxOnClickListener(mBinding.swImgJinyan, new SwitchButtonCallBlackOnClickListener() {
            @Override
            public void onSelectState(int swichState) {
                // This local request object holds only the group id and the mute setting.
                V2TIMGroupInfo v2TIMGroupInfo = new V2TIMGroupInfo();
                v2TIMGroupInfo.setGroupID(info.getId());
                // The request uses the switch position passed in.
                v2TIMGroupInfo.setAllMuted(swichState == 1);
                V2TIMManager.getGroupManager().setGroupInfo(v2TIMGroupInfo, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtil.i(TAG, "room owner update anchor list into group introduction success");
                        //0 是关闭，1 是开启
                        isAllMutedFlag = swichState == 1;
                        mBinding.swImgJinyan.writeSwitchButtonState(isAllMutedFlag);
                        String systemText = "";
                        // The tip text follows the switch position passed in, like the request.
                        if (swichState == 1) {
                            systemText = "已开启全员禁言";
                        } else {
                            systemText = "已关闭全员禁言";
                        }
                        sendGroupManagementTipMessage(systemText);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        LogUtil.e(TAG, "updateHostAnchorInfo room owner update anchor list into group introduction fail, code: " + errorCode + " msg:" + errorMsg);
                        ToastUtil.show("设置禁言失败");
                        // On failure the switch goes back to the last accepted state. For example,
                        // tapping it on while isAllMutedFlag is false returns it to off.
                        mBinding.swImgJinyan.writeSwitchButtonState(isAllMutedFlag);
                    }
                });
            }
        });
        // Without settings data the nine switches below get no handler, so their changes are never
        // posted.
        if (bean == null) {
            return;
        }
        //允许修改群名称和头像
        setCheckedBoxOnClickListener(mBinding.swImgYxxgNameLog, new SwitchButtonCallBlackOnClickListener() {
            @Override
            public void onSelectState(int swichState) {
                // Changes one flag in the shared bean. The text passed on is the tip that is sent
                // only if the post succeeds.
                bean.setIs_base_info(swichState);
                // The whole bean is posted, so every flag is sent, not just the one that changed.
                // The tip is sent only after the server accepts this save.
                String systemText = "";
                if (swichState == 1) {
                    systemText = "已开启允许修改名称和群头像";
                } else {
                    systemText = "已关闭允许修改名称和群头像";
                }
                editGroupSystemDataPost(systemText);
            }
        });
        //允许群成员上麦
        setCheckedBoxOnClickListener(mBinding.swImgYxcysm, new SwitchButtonCallBlackOnClickListener() {
            @Override
            public void onSelectState(int swichState) {
                bean.setIs_top(swichState);
                String systemText = "";
                if (swichState == 1) {
                    systemText = "已开启允许群成员上麦";
                } else {
                    systemText = "已关闭允许群成员上麦";
                }
                editGroupSystemDataPost(systemText);
            }
        });
        //允许群成员邀请联系人入群
        setCheckedBoxOnClickListener(mBinding.swImgYxcyyqxr, new SwitchButtonCallBlackOnClickListener() {
            @Override
            public void onSelectState(int swichState) {
                bean.setIs_invite(swichState);
                String systemText = "";
                if (swichState == 1) {
                    systemText = "已开启允许群成员邀请联系人入群";
                } else {
                    systemText = "已关闭允许群成员邀请联系人入群";
                }
                editGroupSystemDataPost(systemText);
            }
        });
        //允许群成员互加好友
        setCheckedBoxOnClickListener(mBinding.swImgYxqcyhjhy, new SwitchButtonCallBlackOnClickListener() {
            @Override
            public void onSelectState(int swichState) {
                bean.setIs_add_friend(swichState);
                String systemText = "";
                if (swichState == 1) {
                    systemText = "已开启允许群成员互加好友";
                } else {
                    systemText = "已关闭允许群成员互加好友";
                }
                editGroupSystemDataPost(systemText);
            }
        });
        //允许群成员之间互相查看用户信息
        setCheckedBoxOnClickListener(mBinding.swImgYxcyzjhkxx, new SwitchButtonCallBlackOnClickListener() {
            @Override
            public void onSelectState(int swichState) {
                bean.setIs_user_info(swichState);
                String systemText = "";
                if (swichState == 1) {
                    systemText = "已开启允许群成员之间互相查看用户信息";
                } else {
                    systemText = "已关闭允许群成员之间互相查看用户信息";
                }
                editGroupSystemDataPost(systemText);

            }
        });
        // Same pattern as the other setting switches: set one flag, pick the on or off wording,
        // then post the bean.
        setCheckedBoxOnClickListener(mBinding.swImgYxcysycsjwlhb, new SwitchButtonCallBlackOnClickListener() {
            @Override
            public void onSelectState(int swichState) {
                bean.setIs_get_reds(swichState);
                String systemText = "";
                if (swichState == 1) {
                    systemText = "已开启允许群成员使用长时间未领红包";
                } else {
                    systemText = "已关闭允许群成员使用长时间未领红包";
                }
                editGroupSystemDataPost(systemText);
            }
        });
        //截屏通知
        setCheckedBoxOnClickListener(mBinding.swImgJptz, new SwitchButtonCallBlackOnClickListener() {
            @Override
            public void onSelectState(int swichState) {
                // Screen-capture notice flag, posted and announced like the others.
                bean.setIs_intercept_broadcast(swichState);
                String systemText = "";
                if (swichState == 1) {
                    systemText = "已开启截屏通知";
                } else {
                    systemText = "已关闭截屏通知";
                }
                editGroupSystemDataPost(systemText);
            }
        });
        //启用群二维码
        setCheckedBoxOnClickListener(mBinding.swImgQyqewm, new SwitchButtonCallBlackOnClickListener() {
            @Override
            public void onSelectState(int swichState) {
                bean.setIs_qr_code(swichState);
                String systemText = "";
                if (swichState == 1) {
                    systemText = "已开启启用群二维码";
                } else {
                    systemText = "已关闭启用群二维码";
                }
                editGroupSystemDataPost(systemText);
            }
        });
        //启动群邀请确认
        setCheckedBoxOnClickListener(mBinding.swImgQlyqqr, new SwitchButtonCallBlackOnClickListener() {
            @Override
            public void onSelectState(int swichState) {
                // Group invite confirmation flag. Its row is visible only to the owner.
                bean.setIs_add_friend_agree(swichState);
                String systemText = "";
                if (swichState == 1) {
                    systemText = "已开启群聊邀请确认";
                } else {
                    systemText = "已关闭群聊邀请确认";
                }
                editGroupSystemDataPost(systemText);
            }
        });
        //群主消息置顶
        setCheckedBoxOnClickListener(mBinding.swImgQzxxzd, new SwitchButtonCallBlackOnClickListener() {
            @Override
            public void onSelectState(int swichState) {
                // Owner message pinning flag. Its row is visible only to the owner.
                bean.setIs_chat_top(swichState);
                String systemText = "";
                if (swichState == 1) {
                    systemText = "已开启群主消息置顶";
                } else {
                    systemText = "已关闭群主消息置顶";
                }
                editGroupSystemDataPost(systemText);
            }
        });

    }

    /**
     * 发送群管理提示消息
     */
    private void sendGroupManagementTipMessage(String systemText) {
        // The tip is a custom message whose JSON carries a business id, the version constant, the
        // text and the operator name.
        MessageTipBean messageTipBean = new MessageTipBean();
        messageTipBean.setBusinessID("group_setting_tip");
        messageTipBean.setVersion(Consts.TIM_VERSION_MSG);
        // The operator falls back to the user id when the nickname is null or empty. A null
        // nickname with id 42 becomes "" and then "42".
        String nickName = userInfoBean.getNickname() == null ? "" : userInfoBean.getNickname();
        if (nickName.equals("")) {
            nickName = "" + userInfoBean.getId();
        }
        messageTipBean.setContent(systemText);
        messageTipBean.setOpUser(nickName);
        // This local info shadows the GroupInfo field; it is the message being sent, built from
        // the serialized tip bean.
        MessageInfo info = MessageInfoUtil.buildCustomMessage(new Gson().toJson(messageTipBean));
        // Failures show the SDK's error text as a toast, and success only logs.
        getChatManager().sendMessage(info, false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.e("发送成功");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.show(errMsg);
            }
        });
    }

    /**
     * Returns the group chat singleton set up in main. Sending through it relies on main having
     * set the current chat to this group.
     */
    public ChatManagerKit getChatManager() {
        return mGroupChatManager;
    }

    /**
     * 修改群管理数据
     */
    private void editGroupSystemDataPost(String systemText) {
        // Posts the bean as it stands after the caller's change. Only a non-null response with
        // code 1 sends the tip; a null response or any other code shows the same failure toast.
        mViewModel.editGroupSystemData(bean).observe(this, response -> {
            if (response != null) {
                if (response.code == 1) {
                    LogUtil.e("修改管理信息成功");
                    sendGroupManagementTipMessage(systemText);
                } else {
                    ToastUtil.show("修改管理信息失败");
                }
            } else {
                ToastUtil.show("修改管理信息失败");
            }
        });

    }

    /**
     * 设置点击事件
     */
    private void setCheckedBoxOnClickListener(SwitchButton swField,
                                              SwitchButtonCallBlackOnClickListener callBackInter) {
        // Adapts the switch's boolean callback to the 1/0 interface: true becomes 1 and false
        // becomes 0.
        swField.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean isOno) {
                if (isOno) {
                    callBackInter.onSelectState(1);
                } else {
                    callBackInter.onSelectState(0);
                }
            }
        });
    }

    private interface GetGroupManagementInterface {
        void groupManageMentResult(GroupSystemMBean response);
    }


    @Override
    protected String setTitleText() {
        // Title shown in the base activity's title bar.
        return "群管理";
    }
}
