/*
 * Turns a custom IM message with a JSON payload into a MessageTipBean. onProcessMessage decodes
 * the custom element's bytes to a String, parses it with Gson, logs it and stores a fixed
 * placeholder as extra. onGetDisplayString returns that extra as the summary. getMessageTip
 * returns null until onProcessMessage has run.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.blankj.utilcode.util.LogUtils;
import com.common.bean.MessageTipBean;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

/**
 * 提示消息实体类
 */
public class MyTipsMessageBean extends TUIMessageBean {

    private MessageTipBean messageTip;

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
        // The bytes are decoded with the platform default charset before they go to Gson.
        String data = new String(v2TIMMessage.getCustomElem().getData());
        Gson gson = new Gson();
        messageTip = gson.fromJson(data, MessageTipBean.class);
        LogUtils.d("====提示消息====>>" + data);
        // The summary is this same placeholder whatever the payload holds.
        setExtra("[提示消息]");
    }

    public MessageTipBean getMessageTip() {
        return messageTip;
    }
}
