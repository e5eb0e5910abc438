/*
 * Renders a red-packet claim notice as a centered tip line. It extends MessageBaseHolder rather
 * than the content holder and overrides layoutViews, calling super first. It takes the
 * RedPacketBean from RedPacketTipsMessageBean and applies optional tip styling from properties. It
 * then builds an HTML sentence from who sent and who claimed the packet and sets it through
 * Html.fromHtml.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.common.constants.AppConfig;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatConstants;
import com.tencent.qcloud.tuikit.tuichat.bean.RedPacketBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPacketTipsMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class RedPacketTipsMessageHolder extends MessageBaseHolder {
    protected TextView mChatTipsTv;

    public RedPacketTipsMessageHolder(View itemView) {
        super(itemView);
        // The tip view is looked up once in the constructor and reused on each bind.
        mChatTipsTv = itemView.findViewById(R.id.chat_tips_tv);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_tips;
    }

    @Override
    public void layoutViews(final TUIMessageBean msg, final int position) {
        super.layoutViews(msg, position);

        RedPacketBean redPacket = null;
        if (msg instanceof RedPacketTipsMessageBean) {
            redPacket = ((RedPacketTipsMessageBean) msg).getRedPacket();
        }
        if (redPacket == null) {
            return;
        }

        // Each style is applied only when configured, non-null or non-zero, so layout defaults
        // remain otherwise.
        if (properties.getTipsMessageBubble() != null) {
            mChatTipsTv.setBackground(properties.getTipsMessageBubble());
        }
        if (properties.getTipsMessageFontColor() != 0) {
            mChatTipsTv.setTextColor(properties.getTipsMessageFontColor());
        }
        if (properties.getTipsMessageFontSize() != 0) {
            mChatTipsTv.setTextSize(properties.getTipsMessageFontSize());
        }

        String tip = "";
        //我的id
        String myId = "" + AppConfig.getInstance().getUserInfoBean().getId();
        // The sender counts as the current user if either senderId or sendId matches. There are
        // three outcomes: sender and claimer both me gives "claimed your own", sender me gives
        // "<name> claimed yours", and anyone else gives "you claimed <sender>'s". The third case
        // relies on RedPacketTipsMessageBean having hidden the notice from non-participants.
        if (myId.equals(redPacket.getSenderId()) || myId.equals(redPacket.getSendId())) {
            //红包的发送人 是 自己
            if (myId.equals(redPacket.getAcceptId())) {
                tip = "你领取了自己的红包";
            } else {
                // Names are passed through covert2HTMLString before they are joined, because the
                // whole string is later parsed as HTML.
                tip = TUIChatConstants.covert2HTMLString(redPacket.getAcceptName()) + "领取了你发的红包";
            }
        } else {
            //别人发的红包
            tip = "你领取了" + TUIChatConstants.covert2HTMLString(redPacket.getSenderName()) + "的红包";
        }
        // The group and one-to-one branches only log, so the text is the same in both.
        if (msg.isGroup()) {
            //群聊

        } else {
            //单聊
            LogUtils.d("===========单聊消息===========");

        }

        mChatTipsTv.setText(Html.fromHtml(tip));
    }
}
