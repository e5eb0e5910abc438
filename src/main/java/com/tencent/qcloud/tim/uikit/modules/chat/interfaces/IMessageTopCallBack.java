/*
 * Callback receiving a sent message's text, sender id, sender name and type.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.interfaces;

/**
 * 置顶消息回调：输入栏发出文字消息后告知发送内容与发送者
 */
public interface IMessageTopCallBack {

    void callBlackTop(String str, String senderId, String senderName, String messageType);
}
