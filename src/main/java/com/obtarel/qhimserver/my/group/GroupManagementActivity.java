/*
 * Shows and edits a group's management settings. Router.injectParams fills the group, the settings
 * record and the all-muted flag from the launch extras, then initView paints each switch from that
 * record and binds handlers. Each settings switch writes its 0/1 state into the shared bean, posts
 * the whole bean to the server and broadcasts a tip text. The all-mute switch instead goes through
 * the IM SDK and changes isAllMutedFlag only on success. A new owner chosen in the member picker
 * comes back through onActivityResult, which transfers ownership via the IM SDK.
 */
package com.obtarel.qhimserver.my.group;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.common.bean.BaseObjectBean;
import com.common.bean.GroupSystemMBean;
import com.common.bean.MessageTipBean;
import com.common.bean.UserInfoBean;
import com.common.constants.AppConfig;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.widget.SwitchButton;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/***********************************************************
 * 描述：群管理页面
 ***********************************************************/
public class GroupManagementActivity extends BaseActivity {

    /**
     * Package-private so the injector in this package can assign it. Every navigation handler and
     * the owner check read it, so the "data" extra must be present.
     */
    GroupInfo groupInfo;
    /**
     * Settings record shared by all the switch handlers: each handler changes one field and
     * editGroupSystemDataPost sends every field. It is null when the extra is missing, and then
     * only the mute switch gets a handler.
     */
    GroupSystemMBean bean;
    @BindView(R.id.sw_img_yxxg_name_log)
    SwitchButton swImgYxxgNameLog;
    @BindView(R.id.sw_img_ssgg)
    SwitchButton swImgSsgg;
    @BindView(R.id.sw_img_yxcysm)
    SwitchButton swImgYxcysm;
    @BindView(R.id.sw_img_yxcyyqxr)
    SwitchButton swImgYxcyyqxr;
    @BindView(R.id.sw_img_yxqcyhjhy)
    SwitchButton swImgYxqcyhjhy;
    @BindView(R.id.sw_img_yxcyzjhkxx)
    SwitchButton swImgYxcyzjhkxx;
    @BindView(R.id.sw_img_yxcysycsjwlhb)
    SwitchButton swImgYxcysycsjwlhb;
    @BindView(R.id.sw_img_jptz)
    SwitchButton swImgJptz;
    @BindView(R.id.sw_img_qyqewm)
    SwitchButton swImgQyqewm;
    @BindView(R.id.sw_img_qlyqqr)
    SwitchButton swImgQlyqqr;
    @BindView(R.id.sw_img_qzxxzd)
    SwitchButton swImgQzxxzd;
    @BindView(R.id.sw_img_hbjl)
    SwitchButton swImgHbjl;
    @BindView(R.id.sw_img_jinyan)
    SwitchButton swImgJinyan;//全员禁言
    @BindView(R.id.tv_szqgly_txt)
    TextView tvSzqglyTxt;//设置群管理员
    @BindView(R.id.tv_qzglqzr_txt)
    TextView tvQzglqzrTxt;//群主管理群转让
    @BindView(R.id.tv_yjfzq_txt)
    TextView tvYjfzqTxt;
    @BindView(R.id.tv_red_rule)
    TextView tvRedRule;//红包机制
    @BindView(R.id.rl_qlyqqr) //群聊邀请确认仅群主可见
    RelativeLayout rlQlyqqr;
    @BindView(R.id.rl_qzxxzd) //群主消息置顶仅群主可见
    RelativeLayout rlQzxxzd;
    /**
     * Last mute state known to be in effect. It starts from the "flag" extra and changes only
     * after the SDK reports success, so the switch falls back to it on error.
     */
    boolean isAllMutedFlag; //全员禁言标记
    private UserInfoBean userInfoBean;
    private V2TIMGroupInfo v2TIMGroupInfo;
    /**
     * Ties the new-owner picker launched from tvQzglqzrTxt to its result in onActivityResult.
     */
    private static final int REQUSET_CODES = 10001;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_management;
    }

    @Override
    public void initView() {
        // Must run first: it sets groupInfo, bean and isAllMutedFlag, which every following step
        // reads.
        Router.injectParams(this);
        MyStatusBarUtil.setStatusFontDark(mActivity);

        // Cached for sendGroupManagementTipMessage, which names the operator from it.
        userInfoBean = AppConfig.getInstance().getUserInfoBean();

        GroupInfo info = new GroupInfo();
        info.setId(groupInfo.getId());
        info.setChatName(groupInfo.getChatName());

        tvYjfzqTxt.setOnClickListener(view -> {
        });
        tvSzqglyTxt.setOnClickListener(view -> {
            // Passes the group id and face URL to the administrator-setting page.
            Router.build("GroupManagementSet").with("groupId", groupInfo.getId()).with("groupFace", groupInfo.getFaceUrl()).go(mContext);
        });
        tvQzglqzrTxt.setOnClickListener(view -> {
            // Reuses the member picker in single-select mode; the chosen id comes back to
            // onActivityResult under REQUSET_CODES.
            Router.build("GroupRedPacketReceiverPerson")
                    .with("groupId", groupInfo.getId())
                    .with("isSingle", true)
                    .with("title", "选择新群主")
                    .requestCode(REQUSET_CODES).go(mContext);
        });
        tvRedRule.setOnClickListener(view -> {
            //群红包
            Router.build("GroupRedRule")
                    .with("groupId", groupInfo.getId())
                    .go(mContext);
        });
        // Switches are painted before initSwitchButtonClickData attaches handlers. setDataView
        // does not cover the all-mute switch, so the next line paints it from the intent flag.
        setDataView(bean);
        swImgJinyan.writeSwitchButtonState(isAllMutedFlag);
        initSwitchButtonClickData();
        initOwnView();
    }

    //根据角色显示View
    private void initOwnView() {
        // These four views are the owner-only controls: invitation confirmation, admin setting,
        // ownership transfer and owner message pinning. They are hidden for everyone else, though
        // the two hidden switches still get handlers.
        if (groupInfo.isOwner()) {
            rlQlyqqr.setVisibility(View.VISIBLE);
            tvSzqglyTxt.setVisibility(View.VISIBLE);
            tvQzglqzrTxt.setVisibility(View.VISIBLE);
            rlQzxxzd.setVisibility(View.VISIBLE);
        } else {
            rlQlyqqr.setVisibility(View.GONE);
            tvSzqglyTxt.setVisibility(View.GONE);
            tvQzglqzrTxt.setVisibility(View.GONE);
            rlQzxxzd.setVisibility(View.GONE);
        }
    }

    private void setDataView(GroupSystemMBean bean) {
        // A null bean leaves every settings switch at its layout default and only shows a toast;
        // initSwitchButtonClickData then binds none of them.
        if (bean != null) {
            setCheckedBoxView(swImgYxxgNameLog, bean.getIs_base_info());
            setCheckedBoxView(swImgSsgg, bean.getIs_open());
            setCheckedBoxView(swImgYxcysm, bean.getIs_top());
            setCheckedBoxView(swImgYxcyyqxr, bean.getIs_invite());
            setCheckedBoxView(swImgYxqcyhjhy, bean.getIs_add_friend());
            setCheckedBoxView(swImgYxcyzjhkxx, bean.getIs_user_info());
            setCheckedBoxView(swImgYxcysycsjwlhb, bean.getIs_get_reds());
            setCheckedBoxView(swImgJptz, bean.getIs_intercept_broadcast());
            setCheckedBoxView(swImgQyqewm, bean.getIs_qr_code());
            setCheckedBoxView(swImgQlyqqr, bean.getIs_add_friend_agree());
            setCheckedBoxView(swImgQzxxzd, bean.getIs_chat_top());
            setCheckedBoxView(swImgHbjl, bean.getIs_look_reds());
        } else {
            ToastUtils.showShort("获取群配置失败");
        }
    }

    //渲染选中状态
    private void setCheckedBoxView(SwitchButton switchButton, int isState) {
        // Only 0 and 1 are mapped; any other value, e.g. 2, leaves the switch as it was.
        if (isState == 0) {
            switchButton.writeSwitchButtonState(false);
        } else if (isState == 1) {
            switchButton.writeSwitchButtonState(true);
        }
    }

    //设置所有SwitchButton 点击事件
    private void initSwitchButtonClickData() {
        // Bound before the null-bean check because muting goes through the IM SDK and needs no
        // settings record.
        setCheckedBoxOnClickListener(swImgJinyan, new SwitchButtonCallBlackOnClickListener() {
            @Override
            public void onSelectState(int swichState) {
                // 设置群全员禁言
                V2TIMGroupInfo v2TIMGroupInfo = new V2TIMGroupInfo();
                v2TIMGroupInfo.setGroupID(groupInfo.getId());
                // The requested value is the switch position. isAllMutedFlag changes only in
                // onSuccess, so a failed call leaves it untouched.
                v2TIMGroupInfo.setAllMuted(swichState == 1);
                V2TIMManager.getGroupManager().setGroupInfo(v2TIMGroupInfo, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        // The switch has already moved to the requested position, so it is set
                        // back to the last confirmed state.
                        LogUtils.e("updateHostAnchorInfo room owner update anchor list into group introduction fail, code: " + code + " msg:" + desc);
                        ToastUtils.showShort("设置禁言失败");
                        swImgJinyan.writeSwitchButtonState(isAllMutedFlag);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtils.i("room owner update anchor list into group introduction success");
                        isAllMutedFlag = swichState == 1;
                        swImgJinyan.writeSwitchButtonState(isAllMutedFlag);
                        // The tip text and the stored flag both come from the switch position.
                        String msg1 = swichState == 1 ? "已开启全员禁言" : "已关闭全员禁言";
                        // Here the tip goes out only after the SDK confirms, unlike the settings
                        // switches below.
                        sendGroupManagementTipMessage(msg1);
                    }
                });
            }
        });
        // Without a settings record there is nothing to edit or post, so the twelve settings
        // switches stay without handlers.
        if (bean == null) {
            return;
        }
        setCheckedBoxOnClickListener(swImgYxxgNameLog, new SwitchButtonCallBlackOnClickListener() {
            @Override
            public void onSelectState(int swichState) {
                //允许修改名称和群头像
                bean.setIs_base_info(swichState);
                editGroupSystemDataPost();
                String msg1 = swichState == 1 ? "已开启允许修改名称和群头像" : "已关闭允许修改名称和群头像";
                sendGroupManagementTipMessage(msg1);
            }
        });
        setCheckedBoxOnClickListener(swImgSsgg, new SwitchButtonCallBlackOnClickListener() {
            @Override
            public void onSelectState(int swichState) {
                //是否开启群公告实时滚屏
                bean.setIs_open(swichState);
                editGroupSystemDataPost();
                String msg1 = swichState == 1 ? "已开启群聊公告滚屏" : "已关闭群聊公告滚屏";
                sendGroupManagementTipMessage(msg1);
            }
        });
        setCheckedBoxOnClickListener(swImgYxcysm, new SwitchButtonCallBlackOnClickListener() {
            @Override
            public void onSelectState(int swichState) {
                //允许成员上麦
                bean.setIs_top(swichState);
                editGroupSystemDataPost();
                String msg1 = swichState == 1 ? "已开启允许群成员上麦" : "已关闭允许群成员上麦";
                sendGroupManagementTipMessage(msg1);
            }
        });
        setCheckedBoxOnClickListener(swImgYxcyyqxr, new SwitchButtonCallBlackOnClickListener() {
            @Override
            public void onSelectState(int swichState) {
                //允许成员邀请新人
                bean.setIs_invite(swichState);
                editGroupSystemDataPost();
                String msg1 = swichState == 1 ? "已开启允许群成员邀请联系人入群" : "已关闭允许群成员邀请联系人入群";
                sendGroupManagementTipMessage(msg1);
            }
        });
        setCheckedBoxOnClickListener(swImgYxqcyhjhy, new SwitchButtonCallBlackOnClickListener() {
            @Override
            public void onSelectState(int swichState) {
                //允许群成员互加好友
                bean.setIs_add_friend(swichState);
                editGroupSystemDataPost();
                String msg1 = swichState == 1 ? "已开启允许群成员互加好友" : "已关闭允许群成员互加好友";
                sendGroupManagementTipMessage(msg1);
            }
        });
        setCheckedBoxOnClickListener(swImgYxcyzjhkxx, new SwitchButtonCallBlackOnClickListener() {
            @Override
            public void onSelectState(int swichState) {
                //允许群成员互查看用户信息
                bean.setIs_user_info(swichState);
                editGroupSystemDataPost();
                String msg1 = swichState == 1 ? "已开启允许群成员之间互相查看用户信息" : "已关闭允许群成员之间互相查看用户信息";
                sendGroupManagementTipMessage(msg1);
            }
        });
        setCheckedBoxOnClickListener(swImgYxcysycsjwlhb, new SwitchButtonCallBlackOnClickListener() {
            @Override
            public void onSelectState(int swichState) {
                //允许群成员使用长时间未领红包
                bean.setIs_get_reds(swichState);
                editGroupSystemDataPost();
                String msg1 = swichState == 1 ? "已开启允许群成员使用长时间未领红包" : "已关闭允许群成员使用长时间未领红包";
                sendGroupManagementTipMessage(msg1);
            }
        });
        setCheckedBoxOnClickListener(swImgJptz, new SwitchButtonCallBlackOnClickListener() {
            @Override
            public void onSelectState(int swichState) {
                //开启截屏通知
                bean.setIs_intercept_broadcast(swichState);
                editGroupSystemDataPost();
                String msg1 = swichState == 1 ? "已开启截屏通知" : "已关闭截屏通知";
                sendGroupManagementTipMessage(msg1);
            }
        });
        setCheckedBoxOnClickListener(swImgQyqewm, new SwitchButtonCallBlackOnClickListener() {
            @Override
            public void onSelectState(int swichState) {
                //启用群二维码
                bean.setIs_qr_code(swichState);
                editGroupSystemDataPost();
                String msg1 = swichState == 1 ? "已开启启用群二维码" : "已关闭启用群二维码";
                sendGroupManagementTipMessage(msg1);
            }
        });
        setCheckedBoxOnClickListener(swImgQlyqqr, new SwitchButtonCallBlackOnClickListener() {
            @Override
            public void onSelectState(int swichState) {
                //群聊邀请确认
                bean.setIs_add_friend_agree(swichState);
                editGroupSystemDataPost();
                String msg1 = swichState == 1 ? "已开启群聊邀请确认" : "已关闭群聊邀请确认";
                sendGroupManagementTipMessage(msg1);
            }
        });
        setCheckedBoxOnClickListener(swImgQzxxzd, new SwitchButtonCallBlackOnClickListener() {
            @Override
            public void onSelectState(int swichState) {
                //群主消息置顶
                bean.setIs_chat_top(swichState);
                editGroupSystemDataPost();
                String msg1 = swichState == 1 ? "已开启群主消息置顶" : "已关闭群主消息置顶";
                sendGroupManagementTipMessage(msg1);
            }
        });
        setCheckedBoxOnClickListener(swImgHbjl, new SwitchButtonCallBlackOnClickListener() {
            @Override
            public void onSelectState(int swichState) {
                //允许群成员查看红包记录
                bean.setIs_look_reds(swichState);
                editGroupSystemDataPost();
                String msg1 = swichState == 1 ? "已开启群成员查看红包记录" : "已关闭群成员查看红包记录";
                sendGroupManagementTipMessage(msg1);
            }
        });
    }


    //发送群管理提示信息
    private void sendGroupManagementTipMessage(String msgStr) {
        // Builds the tip as a JSON business message with id group_setting_tip and version 4.
        MessageTipBean tipBean = new MessageTipBean();
        tipBean.setBusinessID("group_setting_tip");
        tipBean.setVersion(4);
        tipBean.setContent(msgStr);
        String nickName;
        // The operator is the nickname, or the user id as text when the nickname is null or empty;
        // e.g. no nickname and id 1024 gives "1024".
        if (userInfoBean.getNickname() == null) {
            nickName = "";
        } else {
            nickName = userInfoBean.getNickname();
        }
        tipBean.setOpUser("".equals(nickName) ? (userInfoBean.getId() + "") : nickName);
        String messageTipBean = new Gson().toJson(tipBean);
        LogUtils.d("===========发送消息到群==========>>" + groupInfo.getId());
        // Nothing is sent to the group here; the JSON goes to the bus subscriber for the
        // event_send_message tag, which does the delivery.
        BusUtils.post("event_send_message", messageTipBean);
    }


    //编辑群管理信息
    private void editGroupSystemDataPost() {
        // Each call sends group_id plus all twelve flags as decimal strings, e.g. is_open 1
        // becomes "1", so the request carries the whole bean, not only the switch that changed.
        Map<String, String> params = new HashMap<>();
        params.put("group_id", bean.getGroup_id());
        params.put("is_base_info", bean.getIs_base_info() + "");
        params.put("is_open", bean.getIs_open() + "");
        params.put("is_top", bean.getIs_top() + "");
        params.put("is_invite", bean.getIs_invite() + "");
        params.put("is_add_friend", bean.getIs_add_friend() + "");
        params.put("is_user_info", bean.getIs_user_info() + "");
        params.put("is_get_reds", bean.getIs_get_reds() + "");
        params.put("is_intercept_broadcast", bean.getIs_intercept_broadcast() + "");
        params.put("is_qr_code", bean.getIs_qr_code() + "");
        params.put("is_add_friend_agree", bean.getIs_add_friend_agree() + "");
        params.put("is_chat_top", bean.getIs_chat_top() + "");
        params.put("is_look_reds", bean.getIs_look_reds() + "");
        RetrofitClient.getInstance().getApi().editGroupSystemData(NetUtils.getBody(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog opened here is closed in both the success and the error path.
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean data) {
                        dismissProgressDialog();
                        LogUtils.e("修改管理信息成功");
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        // The toast appends the error text passed in by ApiCallBack to the failure
                        // prefix.
                        ToastUtils.showShort("修改管理信息失败" + msg);
                    }
                });
    }

    //设置监听
    private void setCheckedBoxOnClickListener(SwitchButton switchButton, SwitchButtonCallBlackOnClickListener blackOnClickListener) {
        // Turns the switch's boolean into the 1/0 code that the bean fields and the server use:
        // checked gives 1, unchecked gives 0.
        switchButton.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {

            @Override
            public void onClickSwitchBtnState(boolean isChecked) {
                if (isChecked) {
                    blackOnClickListener.onSelectState(1);
                } else {
                    blackOnClickListener.onSelectState(0);
                }
            }
        });
    }

    /**
     * Receives 1 for on and 0 for off, the same codes setCheckedBoxView reads.
     */
    private interface SwitchButtonCallBlackOnClickListener {
        void onSelectState(int swichState);
    }

    @Override
    public String setTitleText() {
        return "群管理";
    }


    /**
     * 获取群成员管理的所有信息
     */
    private interface GetGroupManagementInterface {
        void groupManageMentResult(GroupSystemMBean groupSystemBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled picker is ignored.
        if (requestCode == REQUSET_CODES && resultCode == -1) {
            // The picker returns a list even in single-select mode; only the first id is used, and
            // an empty list does nothing.
            ArrayList<String> user_id_select = data.getExtras().getStringArrayList("user_id_select");
            LogUtils.d("=========选择返回========>>" + user_id_select.toString());
            if (user_id_select.size() != 0) {
                LogUtils.d("=========新群主ID====>>>>>>" + user_id_select.get(0));
                transferGroup(user_id_select.get(0));
            }
        }
    }


    //转让群给别人
    private void transferGroup(String newUserId) {
        // Reports the outcome by toast and logs the SDK code and description on failure.
        V2TIMManager.getGroupManager().transferGroupOwner(groupInfo.getId(), newUserId, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showShort("转让失败");
                LogUtils.e("deleteGroup failed, code: " + code + "|desc: " + desc);
            }

            @Override
            public void onSuccess() {
                ToastUtils.showShort("转让成功");
            }
        });
    }
}
