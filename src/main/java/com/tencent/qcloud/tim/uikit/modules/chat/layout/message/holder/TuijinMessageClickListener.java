package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.bean.TuijianInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 名片消息的点击与用户信息查询
 */
public interface TuijinMessageClickListener {

    /**
     * 点击聊天中的名片
     */
    void tuijianMessageClickListener(TuijianInfo info, MessageInfo messageInfo);

    /**
     * 查询名片对应的用户信息
     */
    void getUserInfo(String userId, IGetUserInfoInterface getUserInfoInterface);
}
