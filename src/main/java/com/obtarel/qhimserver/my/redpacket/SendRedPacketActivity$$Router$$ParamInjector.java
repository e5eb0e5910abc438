/*
 * Copies the launching Intent's extras into SendRedPacketActivity's package-private fields, so
 * initView can read the chat and exclusive-packet settings from them.
 */
package com.obtarel.qhimserver.my.redpacket;

import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

public class SendRedPacketActivity$$Router$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        SendRedPacketActivity t = (SendRedPacketActivity) target;
        Bundle bundle = t.getIntent().getExtras();
        t.mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        // A missing key keeps the field's current value as its default. A missing "chatInfo" sets
        // mChatInfo to null.
        t.isZS = bundle.getBoolean("isZS", t.isZS);
        t.zsUserId = bundle.getString("zsUserId", t.zsUserId);
        t.zsUserName = bundle.getString("zsUserName", t.zsUserName);
        t.showJinyan = bundle.getBoolean("showJinyan", t.showJinyan);

    }
}
