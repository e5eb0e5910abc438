/*
 * Parses a red-packet message's JSON into a RedPacketBean, which RedPacketMessageHolder later
 * renders. onProcessMessage also sets a fixed greeting as the extra, which onGetDisplayString
 * returns. It decides whether the message is shown: only packet type 5 can be hidden here.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.blankj.utilcode.util.LogUtils;
import com.common.constants.AppConfig;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.RedPacketBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

/**
 * 红包消息实体类
 */
public class RedPacketMessageBean extends TUIMessageBean {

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
        LogUtils.d("====红包====>>" + data);
        setExtra("[恭喜发财，大吉大利]");
        //专属红包消息是否显示
        if (redPacket.getPacketType() == 5) {
            if (redPacket.getReceiveIds().equals(AppConfig.userId) || redPacket.getSenderId().equals(AppConfig.userId)) {
                //不隐藏
            } else {
                setShow(false);
            }
        }
    }

    public RedPacketBean getRedPacket() {
        return redPacket;
    }
}
