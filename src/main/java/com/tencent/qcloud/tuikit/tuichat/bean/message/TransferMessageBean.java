/*
 * Parses a transfer message's JSON into a TransferBean with Gson and logs the raw payload. It
 * stores a fixed summary as extra, which onGetDisplayString returns. TransferMessageHolder reads
 * the bean through getTransfer to draw the bubble, and the bean is null before onProcessMessage
 * runs.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.TransferBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

/**
 * 转账消息实体类
 */
public class TransferMessageBean extends TUIMessageBean {

    private TransferBean transfer;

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
        transfer = gson.fromJson(data, TransferBean.class);
        LogUtils.d("====转账====>>" + data);
        // The summary text is the same for every transfer, whatever the amount or state.
        setExtra("[转账消息]");
    }

    public TransferBean getTransfer() {
        return transfer;
    }
}
