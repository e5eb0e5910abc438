/*
 * Draws red-packet and transfer custom messages. onDraw parses the element's JSON into a
 * RedPacketBean, inflates the money bubble, then asks the injected listener for the claim status,
 * keyed by transfer id or packet id. When the status arrives, the callback picks the claimed or
 * unclaimed background and status text through initTransferDataView or initRedPackageDataView. It
 * stores that result on the bean as its isOpen string and wires the background click back to the
 * listener. The view fields are shared by these methods, so they must point at the current
 * message's views before either init method runs.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtarel.base_library.BaseAppContext;
import com.obtarel.common_library.bean.ReceiveRedPackageInfoBean;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.bean.RedPacketBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包、转账业务类
 */

public class RedevnelopeInfoMessageHelper implements IOnCustomMessageDrawListener {

    /**
     * These are reassigned on every onDraw, so they always hold the views of the message drawn
     * most recently. The async callback below rebinds them to its own message's views before use.
     */
    private ImageView ivBg;
    private TextView tvTXT;
    private TextView tvStateTxt;
    private RelativeLayout rlView;
    private HandleChartMessageClickListener handleChartMessageClickListener;

    public RedevnelopeInfoMessageHelper(HandleChartMessageClickListener handleChartMessageClickListener) {
        this.handleChartMessageClickListener = handleChartMessageClickListener;
    }

    @Override
    public void onDraw(ICustomMessageViewGroup parent, MessageInfo msg) {
        // Non-custom elements return here, so nothing is added to the parent.
        if (msg.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return;
        }
        V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();
        // The payload bytes are decoded with the platform default charset. The parsed bean may be
        // null, which the check below handles.
        RedPacketBean info = new Gson().fromJson(new String(customElem.getData()), RedPacketBean.class);
        // The view is inflated with no root and is not attached, so the parent's
        // addMessageContentView is what places it.
        View view = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.message_adapter_content_money, null, false);
        parent.addMessageContentView(view);
        rlView = view.findViewById(R.id.rl_view);
        ivBg = view.findViewById(R.id.iv_bg);
        tvTXT = view.findViewById(R.id.tv_txt);
        tvStateTxt = view.findViewById(R.id.tv_state_txt);

        // With no listener or no parsed bean, the bubble keeps its inflated defaults: no status,
        // no text and no click handler.
        if (info != null && handleChartMessageClickListener != null) {
            String id;

            if (MessageInfoUtil.isTransferAccount(msg)) { //转账
                id = info.getTransId();
                // Packet type 4 marks the bean as a transfer, so the callback and the click
                // handler test for 4 instead of re-checking the message.
                info.setPacketType(4);
            } else { //红包
                id = info.getPacketId();
            }

            handleChartMessageClickListener.getReceiveRedPackageChart(id, new IRedPackageRequestDataInterface() {
                @Override
                public void resultRedPackageRequestData(ReceiveRedPackageInfoBean bean) {
                    // In multi-select mode the callback returns early, leaving the bubble unstyled
                    // and without a click listener.
                    if (msg.isShowSelect()) return; //正在选择
                    // Another onDraw may have reassigned the shared fields while the request was
                    // pending. Rebinding from this closure's own view keeps the init methods
                    // writing to the right message.
                    rlView = view.findViewById(R.id.rl_view);
                    ivBg = view.findViewById(R.id.iv_bg);
                    tvTXT = view.findViewById(R.id.tv_txt);
                    tvStateTxt = view.findViewById(R.id.tv_state_txt);
                    if (info.getPacketType() == 4) { //转账
                        // The boolean result is concatenated into the string "true" or "false" for
                        // isOpen.
                        info.setIsOpen("" + initTransferDataView(bean.getTotal(), info, bean));
                    } else {
                        // The text passed in is acceptName + "/" + remark, such as "Ann/Thanks".
                        // The next line then overwrites it with the remark alone.
                        info.setIsOpen("" + initRedPackageDataView(info.getAcceptName() + "/" + info.getRemark(), info.getReceiveIds(),
                                bean, info.getPacketType(), info.getAcceptName()));
                        tvTXT.setText("" + info.getRemark());
                    }
                    // The click handler reuses this same bean, so the listener receives the
                    // updated isOpen and packet type.
                    ivBg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (handleChartMessageClickListener != null) {
                                if (info.getPacketType() == 4) { //转账
                                    handleChartMessageClickListener.transferMessageClickListener(info, msg);
                                } else { //红包
                                    handleChartMessageClickListener.chartMessageClickListener(info, msg);
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 显示转账数据
     */
    private boolean initTransferDataView(String total, RedPacketBean info, ReceiveRedPackageInfoBean bean) {
        boolean state;
        // A transfer counts as claimed if the message bean says accepted or the server's received
        // count matches the total count, for example number 1 and received_number 1.
        if (info.isAccept() || bean.getNumber() == bean.getReceived_number()) { //已领取
            state = true;
            Glide.with(BaseAppContext.instance).load(R.drawable.img_bg_zz_ylq).into(ivBg);
            tvStateTxt.setText("转账已领取");
        } else { //待领取
            state = false;
            Glide.with(BaseAppContext.instance).load(R.drawable.img_bg_zz).into(ivBg);
            tvStateTxt.setText("转账待领取");
        }
        // The amount comes from the message bean, not from the server result.
        tvTXT.setText("¥" + info.getAmount());
        return state;
    }

    /**
     * 显示红包数据
     */
    private boolean initRedPackageDataView(String txt, String uids, ReceiveRedPackageInfoBean info, int packetType, String acceptName) {
        boolean state;
        double get_money = info.getMy_get_money();
        // A packet shows as finished when all shares are taken or the current user got money. For
        // example, number 5, received 3 and my_get_money 0.5 still shows as finished.
        if (info.getNumber() == info.getReceived_number() || get_money > 0) { //已领取
            state = true;
            Picasso.get().load(R.drawable.img_bg_hb_ylq).into(ivBg);
            tvStateTxt.setText("红包已领完");
        } else { //待领取
            state = false;
            Picasso.get().load(R.drawable.img_bg_hb_wlq).into(ivBg);
            // Types 1–3 get fixed labels and type 5 is labelled asynchronously. Any other type
            // keeps the inflated status text.
            switch (packetType) {
                case 1:
                    tvStateTxt.setText("红包待领取");
                    break;
                case 2:
                    tvStateTxt.setText("普通红包");
                    break;
                case 3:
                    tvStateTxt.setText("拼手气红包");
                    break;
                case 5:
                    getGroupFriendInfoList(uids, acceptName);
                    break;
            }
        }
        tvTXT.setText("" + txt);
        return state;
    }


    /**
     * 查询好友信息并显示专属红包状态
     */
    private void getGroupFriendInfoList(String userid, String nickname) {
        // The whole uids string goes in as a single list entry.
        List<String> friendUidInfo = new ArrayList<>();
        friendUidInfo.add(userid);
        // The current status view is captured so the async result lands on this message's view
        // even after the field is reassigned.
        final TextView stateTxt = tvStateTxt;
        V2TIMManager.getFriendshipManager().getFriendsInfo(friendUidInfo, new V2TIMValueCallback<List<V2TIMFriendInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
                // On failure the label falls back to the nickname from the message, or to the raw
                // id if there is no nickname.
                if (nickname == null) {
                    stateTxt.setText(userid + "的专属红包");
                } else {
                    stateTxt.setText(nickname + "的专属红包");
                }
                Log.e("demo", "获取群好友信息失败");
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfoResult> v2TIMFriendInfoResults) {
                Log.e("demo", "获取群好友信息成功");
                String aa = v2TIMFriendInfoResults.get(0).getFriendInfo().getUserProfile().getNickName();
                if (v2TIMFriendInfoResults.get(0).getFriendInfo().getUserProfile().getNickName().equals("")) {
                    aa = v2TIMFriendInfoResults.get(0).getFriendInfo().getUserProfile().getUserID();
                }
                // The looked-up nickname is shown, falling back to the profile's user id.
                stateTxt.setText(aa + "的专属红包");

            }
        });
    }

    private String getString(int res) {
        return TUIKit.getAppContext().getString(res);
    }


}
