/*
 * Holder for two int values, a room id and a ChatInfo, each with a plain getter and setter. roomId
 * is an Integer, so it is null until it is set. The two int fields start at 0. chatInfo is stored
 * by reference, so later changes to that object show through this bean.
 */
package com.tencent.qcloud.tim.uikit.bean;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * 当前群语音房上麦状态（fastjson 保存在 AppConfig）
 */
public class MyWheatBean {

    private int myWheatState;
    private int newWheatSequence;
    private Integer roomId;
    private ChatInfo chatInfo;

    public int getMyWheatState() {
        return myWheatState;
    }

    public void setMyWheatState(int myWheatState) {
        this.myWheatState = myWheatState;
    }

    public int getNewWheatSequence() {
        return newWheatSequence;
    }

    public void setNewWheatSequence(int newWheatSequence) {
        this.newWheatSequence = newWheatSequence;
    }

    public Integer getRoomId() {
        return roomId;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }
}
