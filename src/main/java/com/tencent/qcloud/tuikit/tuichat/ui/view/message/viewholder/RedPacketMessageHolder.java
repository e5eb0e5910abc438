/*
 * Draws a red-packet bubble in MessageContentHolder's content frame and filters taps on it.
 * layoutVariableViews reads the RedPacketBean that RedPacketMessageBean parsed. It fills the
 * remark, a tip chosen by packet type and the amount. It then checks MMKV for a record stored
 * under the message id, which switches the background and shows the grabbed amount. A tap is
 * checked against packet type and the current user id before event_click_red_packet is posted on
 * BusUtils with the message itself. Long press is cleared.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.bean.UserInfoBean;
import com.common.constants.AppConfig;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.RedPacketBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPacketMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/**
 * 红包消息
 */
public class RedPacketMessageHolder extends MessageContentHolder {
    public final static String TAG = "RedPacketMessageHolder";

    public RedPacketMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.redpacket_message_layout;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {

        // These ids come from redpacket_message_layout and are looked up on every bind.
        TextView title = itemView.findViewById(R.id.tv_title);
        TextView tip = itemView.findViewById(R.id.tv_tip);
        TextView money = itemView.findViewById(R.id.tv_money);

        RedPacketBean redPacket = null;
        if (msg instanceof RedPacketMessageBean) {
            redPacket = ((RedPacketMessageBean) msg).getRedPacket();
        }
        // A message of another class, or one whose payload was not parsed, sets nothing: no text,
        // background or listener.
        if (redPacket == null) {
            return;
        }
        //标题
        String titl = redPacket.getRemark();

        //按红包类型显示提示语
        int bg;
        String ti;
        // Every branch uses the same bg_redpacket_y drawable, and only the tip differs. Type 1
        // gets the lucky-draw label, type 5 gets the accept name plus the exclusive label, and 0,
        // 2 and any other type get the waiting-to-claim label.
        if (redPacket.getPacketType() == 0) {
            ti = "红包待领取";
            bg = R.drawable.bg_redpacket_y;
        }
        else if (redPacket.getPacketType() == 1) {
            ti = "拼手气红包";
            bg = R.drawable.bg_redpacket_y;
        }
        else if (redPacket.getPacketType() == 2) {
            ti = "红包待领取";
            bg = R.drawable.bg_redpacket_y;
        }
        else if (redPacket.getPacketType() == 5) {
            ti = redPacket.getAcceptName() + "的专属红包";
            bg = R.drawable.bg_redpacket_y;
        } else {
            ti = "红包待领取";
            bg = R.drawable.bg_redpacket_y;
        }
        //金额
        if (redPacket.getAmount() != null) {
            money.setText(redPacket.getAmount() + "元");
        }
        tip.setText(ti);
        title.setText(titl);
        //若本地有记录抢到金额并更新金额显示和红包背景
        if (MMKV.defaultMMKV().contains(msg.getId() + "_o")) {
            bg = R.drawable.bg_redpacket_n;
            double cache_amount = MMKV.defaultMMKV().decodeDouble(msg.getId() + "_m");
            if (cache_amount > 0) {
                money.setText("抢" + NumberUtils.format(cache_amount, 2) + "元");
            }
        }


        // The background is applied only after the MMKV check, so the grabbed state overrides the
        // type's drawable.
        msgContentFrame.setClickable(true);
        msgContentFrame.setBackgroundResource(bg);

        // This is an effectively final copy, so the anonymous listener can capture it.
        RedPacketBean finalRedPacket = redPacket;
        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // User info is read at tap time, so the id check uses whoever is logged in when
                // the user taps.
                UserInfoBean userInfoBean = AppConfig.getInstance().getUserInfoBean();
                //判断红包类型
                if (finalRedPacket.getPacketType() == 1) {
                    //拼手气红包指定了领取人时，只有其中的人可以领取
                    if (!finalRedPacket.getReceiveIds().equals("")) {
                        // A non-empty receiveIds is split on commas and each piece must equal the
                        // user id string exactly. For example, with "7,9,12", user 9 may open it
                        // and user 10 gets the toast. An empty receiveIds lets anyone open it.
                        String[] ids = finalRedPacket.getReceiveIds().split(",");
                        if (!ArrayUtils.contains(ids, "" + userInfoBean.getId())) {
                            ToastUtils.showShort("该红包您不能领取");

                        } else {
                            BusUtils.post("event_click_red_packet", msg);
                        }
                    } else {
                        BusUtils.post("event_click_red_packet", msg);
                    }
                } else if (finalRedPacket.getPacketType() == 5) {
                    //专属红包只有接收人和发送人可以点开
                    if (!finalRedPacket.getReceiveIds().equals("" + userInfoBean.getId())) {//不是接收人
                        // For type 5, receiveIds is compared whole, not split. A user who is not
                        // the receiver may still open it if they are the sender.
                        if (finalRedPacket.getSenderId().equals("" + userInfoBean.getId())) {
                            //是发送人
                            BusUtils.post("event_click_red_packet", msg);
                        } else {
                            ToastUtils.showShort("该红包您不能领取");
                        }
                    } else {
                        BusUtils.post("event_click_red_packet", msg);
                    }
                } else {
                    // Types other than 1 and 5 post the event with no id check.
                    BusUtils.post("event_click_red_packet", msg);
                }

            }
        });
        // Clearing the long-press listener means the frame does not react to long presses here.
        msgContentFrame.setOnLongClickListener(null);
    }


}
