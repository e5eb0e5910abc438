/*
 * Parses a red-packet claim notice into a RedPacketBean for RedPacketTipsMessageHolder, which
 * builds the visible sentence from it. onProcessMessage sets a fixed summary as extra. It hides
 * the notice from everyone except the claimer and the sender.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.common.constants.AppConfig;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.RedPacketBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

/**
 * 红包提示消息实体类
 */
public class RedPacketTipsMessageBean extends TUIMessageBean {

    private RedPacketBean redPacket;

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomLinkReplyQuoteBean.class;
    }


    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        Gson gson = new Gson();
        redPacket = gson.fromJson(data, RedPacketBean.class);
        LogUtils.d("====红包领取提示消息====>>" + data);
        setExtra("[红包领取提示消息]");
        //只对领取人和发送人显示红包领取提示消息
        String senderId = StringUtils.isEmpty(redPacket.getSenderId()) ? redPacket.getSendId() : redPacket.getSenderId();
        // For example, with acceptId "5" and sender "9", users 5 and 9 keep the notice and every
        // other user gets setShow(false).
        if (redPacket.getAcceptId().equals(AppConfig.userId) || senderId.equals(AppConfig.userId)) {
            //不隐藏
        } else {
            setShow(false);
        }

    }

    public RedPacketBean getRedPacket() {
        return redPacket;
    }
}
