/*
 * Plain Serializable holder; type starts as C2C, and atInfoList is transient, so a serialized copy
 * reads it back as null.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the chat kit's ChatInfo: which chat to show (id, C2C or group, title). The red
 * packet fields are the app's: what the group red packet screen chose.
 */
public class ChatInfo implements Serializable {

    private String chatName;
    private int type = V2TIMConversation.V2TIM_C2C;
    private String id;
    private boolean isTopChat;
    private transient List<V2TIMGroupAtInfo> atInfoList;
    private int groupRedPackageType;
    private String redSelectUserId;
    private String redPackageNum;

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    /**
     * V2TIMConversation.V2TIM_C2C (1) or V2TIMConversation.V2TIM_GROUP (2).
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isTopChat() {
        return isTopChat;
    }

    public void setTopChat(boolean topChat) {
        isTopChat = topChat;
    }

    public List<V2TIMGroupAtInfo> getAtInfoList() {
        return atInfoList;
    }

    public void setAtInfoList(List<V2TIMGroupAtInfo> atInfoList) {
        this.atInfoList = atInfoList;
    }

    public int getGroupRedPackageType() {
        return groupRedPackageType;
    }

    public void setGroupRedPackageType(int groupRedPackageType) {
        this.groupRedPackageType = groupRedPackageType;
    }

    public String getRedSelectUserId() {
        return redSelectUserId;
    }

    public void setRedSelectUserId(String redSelectUserId) {
        this.redSelectUserId = redSelectUserId;
    }

    public String getRedPackageNum() {
        return redPackageNum;
    }

    public void setRedPackageNum(String redPackageNum) {
        this.redPackageNum = redPackageNum;
    }
}
