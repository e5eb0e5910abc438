/*
 * Copies the serialized "chatInfo" extra from the launching intent into TransferActivity's
 * mChatInfo when Router.injectParams runs on that activity.
 */
package com.obtarel.qhimserver.my.redpacket;

import com.chenenyu.router.template.ParamInjector;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

public class TransferActivity$$Router$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object target) {
    TransferActivity t = (TransferActivity) target;
    t.mChatInfo = (com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo) t.getIntent().getExtras().getSerializable("chatInfo");
  }
}
