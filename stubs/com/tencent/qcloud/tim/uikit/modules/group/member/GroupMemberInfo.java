package com.tencent.qcloud.tim.uikit.modules.group.member;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;

import java.io.Serializable;

/**
 * Stand-in for the chat kit's GroupMemberInfo: one member of a group.
 */
public class GroupMemberInfo implements Serializable {

    private String iconUrl;
    private String account;
    private String nameCard;
    private String nickName;
    private long joinTime;
    /**
     * The member's role: V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_* (owner 400, admin 300).
     */
    private int memberType;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * The name shown in the group: group nickname, else nickname, else the user id.
     */
    public String getNameCard() {
        // Unlike the chat kit's GroupMemberInfo, whose getNameCard() returns the stored group
        // nickname as is, this stub falls back to the nickname and then the user id when it is
        // empty.
        if (!TextUtils.isEmpty(nameCard)) {
            return nameCard;
        }
        return TextUtils.isEmpty(nickName) ? account : nickName;
    }

    public void setNameCard(String nameCard) {
        this.nameCard = nameCard;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public GroupMemberInfo covertTIMGroupMemberInfo(V2TIMGroupMemberInfo info) {
        if (info instanceof V2TIMGroupMemberFullInfo) {
            V2TIMGroupMemberFullInfo fullInfo = (V2TIMGroupMemberFullInfo) info;
            setJoinTime(fullInfo.getJoinTime());
            setMemberType(fullInfo.getRole());
        }
        setAccount(info.getUserID());
        setNameCard(info.getNameCard());
        setNickName(info.getNickName());
        setIconUrl(info.getFaceUrl());
        return this;
    }
}
