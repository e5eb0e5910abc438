/*
 * Screen for composing a red packet in a chat: it validates the amount, count and blessing, then
 * hands a SendRedPacketInfo to the "RedPacketPay" route. initView first fills mChatInfo and the
 * other injected fields, then picks a type code from the kind of chat: 3 for a one-to-one chat, 2
 * for an exclusive packet in a group (isZS), and otherwise 0, which tvChangeType toggles with 1.
 * receive_user_id is set in the matching way: the peer id, zsUserId, or the comma-joined group
 * member ids fetched page by page; onActivityResult can replace it with a hand-picked list. The
 * two text watchers and the type toggle keep tvMoneyVlaue showing the amount to be paid.
 */
package com.obtarel.qhimserver.my.redpacket;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.common.bean.AppConfigInfoBean;
import com.common.constants.AppConfig;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.bean.SendRedPacketInfo;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;
import com.tencent.qcloud.tuikit.tuigroup.util.TUIGroupLog;

import java.util.ArrayList;
import java.util.List;

public class SendRedPacketActivity extends BaseActivity {

    @BindView(R.id.tv_lingquren_txt)
    TextView tvLingqurenTxt;
    @BindView(R.id.tv_select_item_txt)
    TextView tvSelectItemTxt;
    @BindView(R.id.et_money_value)
    EditText etMoneyValue;
    @BindView(R.id.et_number_value)
    EditText etNumberValue;
    @BindView(R.id.et_input_message)
    EditText etInputMessage;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_change_type)
    TextView tvChangeType;
    @BindView(R.id.tv_money_vlaue)
    TextView tvMoneyVlaue;
    @BindView(R.id.ll_group_person)
    LinearLayout llGroupPerson;
    /**
     * Member count of the group from getGroupInfo. It stays 0 until that call succeeds, and
     * onActivityResult compares the size of the selection with this value minus one.
     */
    private int groupPersonNum = 0;
    @BindView(R.id.ll_number)
    LinearLayout llNumber;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_zs_name)
    LinearLayout llZsName;
    @BindView(R.id.tv_to_name)
    TextView tvToName;
    @BindView(R.id.btn_at)
    Button btnAt;
    /**
     * Kind of packet passed to setType: 0 or 1 for a normal group packet, 2 for an exclusive
     * packet, 3 for a one-to-one packet. In type 1 the entered amount is per packet and is
     * multiplied by the count.
     */
    private int type;
    /**
     * Request code for the receiver picker, matched again in onActivityResult.
     */
    private static final int RESULT_COED = 1000;
    /**
     * Receiver ids sent with the packet. Depending on which path last set it, this is a single
     * user id or a comma-joined list.
     */
    private String receive_user_id = "";
    private boolean isGroup = true;
    /**
     * These fields are filled from the Intent extras by the router's param injector at the start
     * of initView. They are package-private so that the injector can assign them.
     */
    ChatInfo mChatInfo;
    boolean isZS;
    String zsUserId;
    String zsUserName;
    /**
     * Collects member ids across the pages of loadGroupMembers, each id followed by a comma.
     */
    private String userIds="";
    boolean showJinyan;

    /**
     * 获取资源文件
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_send_red_packet;
    }

    /**
     * 发红包
     */
    @Override
    public String setTitleText() {
        return "发红包";
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        // Must run first, because mChatInfo is read on the following lines and is only set by this
        // injection.
        Router.injectParams(this);
        MyStatusBarUtil.setStatusFontDark(mActivity);
        // Default for a normal group packet; the branches below override it.
        type = 0;
        // One-to-one chat: the packet goes to the peer whose id is the chat id, so the receiver,
        // count and type rows are hidden.
        if (TUIChatUtils.isC2CChat(mChatInfo.getType())) {
            llGroupPerson.setVisibility(View.GONE);
            llNumber.setVisibility(View.GONE);
            llType.setVisibility(View.GONE);
            isGroup = false;
            type = 3;
            receive_user_id = mChatInfo.getId();
            LogUtils.d("==========私聊红包===========>" + zsUserId);
        } else {
            isGroup = true;
            // Exclusive packet inside a group: there is only one named receiver, so the count and
            // type rows are hidden and the name row and the @ button are shown.
            if (isZS) {
                LogUtils.d("==========专属红包===========>" + zsUserId);
                type = 2;
                llGroupPerson.setVisibility(View.GONE);
                llNumber.setVisibility(View.GONE);
                llType.setVisibility(View.GONE);
                llZsName.setVisibility(View.VISIBLE);
                btnAt.setVisibility(View.VISIBLE);
                tvToName.setText(zsUserName);
                receive_user_id = zsUserId;
                // Extra toolbar action, added only when the caller passed showJinyan, that opens a
                // menu of mute durations for zsUserId.
                if (showJinyan){
                    toolbar.setTitleRightTxt("对他禁言");
                    toolbar.setTitleRightTxtColor(Color.parseColor("#489CFD"));
                    toolbar.getTvTitleRight().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            BottomMenu.show(new String[]{
                                             "30秒", "5分钟", "30分钟",
                                             "1小时", "24小时", "72小时"
                                    }).setMessage("此禁言不能手动解除，请谨慎操作！")
                                    .setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                                        @Override
                                        public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                                            // 禁言时长（秒），与菜单项一一对应
                                            int time[] = {30,300,1800,3600,86400,259200};
                                            // The menu position indexes the time array; for
                                            // example, the third item mutes the member for 1800
                                            // seconds. Success or failure is shown as a toast that
                                            // includes the chosen label.
                                            V2TIMManager.getGroupManager().muteGroupMember(mChatInfo.getId(), zsUserId, time[index], new V2TIMCallback() {
                                                @Override
                                                public void onSuccess() {
                                                    ToastUtils.showShort("已禁言"+text);
                                                }

                                                @Override
                                                public void onError(int code, String desc) {
                                                    ToastUtils.showShort("禁言失败"+desc);
                                                }
                                            });
                                            return false;
                                        }
                                    });

                        }
                    });
                }
            } else {
                // Asynchronous call: the receiver label and receive_user_id are filled in its
                // callbacks. Until then receive_user_id stays empty.
                getGroupInfo(mChatInfo.getId());
                LogUtils.d("==========群聊红包===========>" + mChatInfo.getId());
            }
        }
        initMoneyEditChangedText();
        initNumEditChangedText();
        initOnTextClick();
    }

    /**
     * 是否自定义名单领取
     */
    @OnClick(R.id.ll_group_person)
    public void onClickSelectPerson(View view) {
        // Opens the receiver picker for this group. The chosen ids come back through
        // onActivityResult under RESULT_COED.
        Router.build("GroupRedPacketReceiverPerson")
                .with("groupId", mChatInfo.getId())
                .with("title", "谁可以领")
                .requestCode(RESULT_COED)
                .go(mContext);
    }

    /**
     * 通知聊天页面@该用户并关闭
     */
    @OnClick(R.id.btn_at)
    public void onClickAtUser(View view) {
        // Posts the "event_at_user" tag on BusUtils, then closes the screen without sending
        // anything.
        BusUtils.post("event_at_user");
        finish();
    }

    /**
     * Last text seen by onTextChanged. afterTextChanged checks only its length, to choose between
     * echoing the amount and showing ￥0.00.
     */
    private CharSequence temp;

    private void initMoneyEditChangedText() {
        etMoneyValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.equals(".")) {
                    return;
                }
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value_m = s.toString().trim();
                // Enforces no leading point and at most two decimals.
                int index_m = value_m.indexOf(".");
                // A leading point is removed, so ".5" becomes "5". Editing the Editable makes the
                // watcher run again on the new text.
                if (index_m == 0) {
                    s.delete(index_m, index_m + 1);
                }
                // With more than two digits after the point, the third one is deleted. For
                // example, "12.345" has the point at index 2 and three decimals, so the character
                // at index 5 is removed, giving "12.34". Because input arrives one character at a
                // time, there is at most one extra digit to remove.
                if (index_m >= 0 && value_m.length() - index_m - 1 > 2) {
                    s.delete(index_m + 3, index_m + 4);
                }
                // Shows the amount as typed; in type 1 this is the per-packet amount, not the
                // total.
                if (temp.length() > 0) {
                    tvMoneyVlaue.setText("￥" + s.toString().trim());
                } else {
                    tvMoneyVlaue.setText("￥0.00");
                }
            }
        });
    }

    /**
     * Same role as temp, for the count field.
     */
    private CharSequence temp2;

    private void initNumEditChangedText() {
        etNumberValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp2 = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only type 1 depends on the count, with total = amount times count; for example,
                // 2.5 and 4 give "￥10.0", since double concatenation prints a single decimal here.
                if (temp2.length() > 0) {
                    if (type == 1) {
                        String moneyValue = etMoneyValue.getText().toString().trim();
                        String numberValue = etNumberValue.getText().toString().trim();
                        if (!StringUtils.isEmpty(moneyValue) && !StringUtils.isEmpty(numberValue)) {
                            double allMoney = Double.valueOf(moneyValue) * Integer.valueOf(numberValue);
                            tvMoneyVlaue.setText("￥" + allMoney);
                        } else {
                            tvMoneyVlaue.setText("￥0.00");
                        }
                    }
                }
            }
        });
    }

    private void initOnTextClick() {
        tvChangeType.setOnClickListener((View v) -> {
                    String moneyValue = etMoneyValue.getText().toString().trim();
                    String blessingsValue = etInputMessage.getText().toString().trim();
                    String numberValue = etNumberValue.getText().toString().trim();
                    // Switching to 1 shows amount times count, or ￥0.00 when either field is
                    // empty.
                    if (type == 0) {
                        type = 1;
                        tvType.setText("当前为普通红包，");
                        tvChangeType.setText("改为拼手气红包");
                        if (!StringUtils.isEmpty(moneyValue) && !StringUtils.isEmpty(numberValue)) {
                            double allMoney = Double.valueOf(moneyValue) * Integer.valueOf(numberValue);
                            tvMoneyVlaue.setText("￥" + allMoney);
                        } else {
                            tvMoneyVlaue.setText("￥0.00");
                        }
                    } else if (type == 1) {
                        type = 0;
                        tvType.setText("当前为拼手气红包，");
                        tvChangeType.setText("改为普通红包");
                        if (!StringUtils.isEmpty(moneyValue)) {
                            tvMoneyVlaue.setText("￥" + moneyValue);
                        } else {
                            tvMoneyVlaue.setText("￥0.00");
                        }
                    }
                }
        );

    }

    /**
     * 发送
     */
    @OnClick(R.id.btn_send)
    public void onClickSend(View view) {
        LogUtils.d("接收用户" + receive_user_id);
        String moneyValue = etMoneyValue.getText().toString().trim();
        String blessingsValue = etInputMessage.getText().toString().trim();
        String numberValue = etNumberValue.getText().toString().trim();
        // Checks run in order and stop at the first failure with a toast: empty amount,
        // non-positive amount, missing count, non-positive count in type 1, then the configured
        // cap.
        if (StringUtils.isEmpty(moneyValue)) {
            ToastUtils.showShort("红包金额不能为空");
            return;
        }
        double moneyDouble = Double.valueOf(moneyValue);
        if (moneyDouble <= 0) {
            ToastUtils.showShort("红包金额不能小于或等于零");
            return;
        }
        // Exclusive and one-to-one packets always carry a count of "1", so only a normal group
        // packet needs the count field.
        if (isGroup) {
            if (isZS) {
                numberValue = "1";
            }
        } else {
            numberValue = "1";
        }
        if (StringUtils.isEmpty(numberValue) && isGroup) {
            ToastUtils.showShort("红包数量不能为空");
            return;
        }
        if (moneyValue == null || moneyValue.equals("")) {
            ToastUtils.showShort("请输入红包金额");
        } else {
            if (blessingsValue == null || blessingsValue.equals("")) {
                blessingsValue = "恭喜发财，大吉大利";
            }
            // The cap comes from app config. A null or empty value becomes "0", and then any
            // positive amount exceeds it and is refused.
            AppConfigInfoBean mAppConfigInfoBean = AppConfig.getInstance().getConfig();
            //红包上限
            String reds_money_top = "0";
            if (mAppConfigInfoBean.getReds_money_top() == null) {
                reds_money_top = "0";
            } else {
                reds_money_top = mAppConfigInfoBean.getReds_money_top();
            }
            if (reds_money_top.equals("")) {
                reds_money_top = "0";
            }
            //转为数值
            double topValue = Double.valueOf(reds_money_top);
            // In type 1 the total is amount times count; for example, 5.5 and 3 give 16.5. That
            // total is what is checked against the cap and sent as the money.
            if (type == 1) {
                if (Integer.valueOf(numberValue) <= 0) {
                    ToastUtils.showShort("红包数量必须大于零");
                    return;
                }
                moneyDouble = moneyDouble * Integer.valueOf(numberValue);
            }
            if (moneyDouble > topValue) {
                ToastUtils.showShort("超过单个红包上限！");
                return;
            }
            SendRedPacketInfo sendRedPacketInfo = new SendRedPacketInfo();
            // Money is sent in the double's string form, such as "16.5". zsUserName is injected
            // only when the caller supplies it.
            sendRedPacketInfo.setMoney(moneyDouble + "");
            sendRedPacketInfo.setMsg(blessingsValue);
            sendRedPacketInfo.setNumber(numberValue);
            sendRedPacketInfo.setType(type);
            sendRedPacketInfo.setReceiveUserId(receive_user_id);
            sendRedPacketInfo.setGroupId(mChatInfo.getId());
            sendRedPacketInfo.setReceiveUserName(zsUserName);
            // Payment continues on the "RedPacketPay" route; this screen is not finished here.
            Router.build("RedPacketPay").with("packetInfo", sendRedPacketInfo).go(mContext);
        }
    }


    /**
     * 获取群组详细信息
     */
    private void getGroupInfo(String groupId) {
        // The list holds one id, so the first result belongs to this group.
        List<String> groupIDList = new ArrayList<>();
        groupIDList.add(groupId);
        V2TIMManager.getGroupManager().getGroupsInfo(groupIDList, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
                TUIGroupLog.e("TAG", "loadGroupPublicInfo failed, code: " + code + "|desc: " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                // The GroupInfo list is used only to check that a result arrived; the member count
                // is read from the raw result.
                List<GroupInfo> list = new ArrayList<>();
                for (V2TIMGroupInfoResult v2TIMGroupInfoResult : v2TIMGroupInfoResults) {
                    GroupInfo groupInfo = new GroupInfo();
                    groupInfo.setId(v2TIMGroupInfoResult.getGroupInfo().getGroupID());
                    groupInfo.setFaceUrl(v2TIMGroupInfoResult.getGroupInfo().getFaceUrl());
                    groupInfo.setGroupName(v2TIMGroupInfoResult.getGroupInfo().getGroupName());
                    groupInfo.setMemberCount(v2TIMGroupInfoResult.getGroupInfo().getMemberCount());
                    groupInfo.setGroupType(v2TIMGroupInfoResult.getGroupInfo().getGroupType());
                    list.add(groupInfo);
                }
                if (list.size() > 0) {
                    groupPersonNum = v2TIMGroupInfoResults.get(0).getGroupInfo().getMemberCount();
                    // The receiver label defaults to everyone, and loadGroupMembers then fills
                    // receive_user_id with every member id.
                    tvLingqurenTxt.setText("（本群" + groupPersonNum + "人）");
                    tvSelectItemTxt.setText("所有人");
                    loadGroupMembers(0, new IUIKitCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            LogUtils.d("=========群成员信息获取成功=========>"+data);
                            receive_user_id = data;
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            LogUtils.d("=========群成员信息获取失败========>"+errMsg);
                        }
                    });


                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Local variable, separate from the userIds field that loadGroupMembers fills.
        String userIds = "";
        // Only a successful return from the receiver picker is handled. It depends on the picker
        // returning an Intent that carries the "user_id_select" list.
        if (resultCode == RESULT_OK) {
            if (requestCode == RESULT_COED) {
                Bundle bundle = data.getExtras();
                ArrayList<String> array = bundle.getStringArrayList("user_id_select");
                // Ids are joined with a comma after each one, so [a, b] gives "a,b,".
                for (String id : array) {
                    userIds = userIds + id + ",";
                }
                LogUtils.d("选择发送用户" + userIds);
                if (userIds != null && !userIds.equals("")) {
                    receive_user_id = userIds;
                    // split drops the trailing empty entry, so [a, b] gives length 2. The current
                    // user's id is then appended, giving "a,b," followed by that id.
                    String[] xuanzeUser = userIds.split(",");
                    receive_user_id = receive_user_id + AppConfig.getInstance().getUserInfoBean().getId();
                    // If the selection covers the member count minus one, the label reads as
                    // everyone; otherwise it shows the number picked.
                    if (xuanzeUser.length == groupPersonNum - 1) {
                        tvSelectItemTxt.setText("所有人");
                    } else {
                        tvSelectItemTxt.setText("选择了" + xuanzeUser.length + "个好友");
                    }
                }
            }
        }
    }

    /**
     * 分页拉取全部群成员，将用户ID以逗号拼接后回调
     */
    public void loadGroupMembers(long nextSeq, IUIKitCallback<String> callBack) {
        // Pages through the member list with filter 0, starting from nextSeq. Each page appends to
        // the userIds field and recurses with the returned seq until that seq is 0, then passes
        // the whole string to callBack once. An error on any page reports through callBack and
        // ends the paging.
        V2TIMManager.getGroupManager().getGroupMemberList(mChatInfo.getId(),0, nextSeq, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.d("loadGroupMembers failed, code: " + code + "|desc: " + desc);
                callBack.onError("TAG", code, desc);
            }

            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                for (int i=0;i<v2TIMGroupMemberInfoResult.getMemberInfoList().size();i++){
                    V2TIMGroupMemberFullInfo info = v2TIMGroupMemberInfoResult.getMemberInfoList().get(i);
                    userIds+=info.getUserID()+",";
                }
                if (v2TIMGroupMemberInfoResult.getNextSeq()!=0){
                    loadGroupMembers(v2TIMGroupMemberInfoResult.getNextSeq(),callBack);
                } else {
                    callBack.onSuccess(userIds);
                }
            }
        });
    }

}
