/*
 * Parses a custom message's JSON into an OldVerBean with Gson and keeps it for getOldVerBean. As a
 * summary it uses a fixed notice that the user lacks the newest version, set as extra and returned
 * by onGetDisplayString. The bean stays null until onProcessMessage runs.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.OldVerBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

public class OldVerMessageBean extends TUIMessageBean {

    private OldVerBean oldVerBean;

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
        oldVerBean = gson.fromJson(data, OldVerBean.class);
        LogUtils.d("====旧版红包提示更新====>>" + data);
        // The notice text does not depend on any parsed field.
        setExtra("[该用户未安装最新版本]");
    }

    public OldVerBean getOldVerBean() {
        return oldVerBean;
    }
}
