/*
 * Holds one group member row for a selectable list: identity and display fields (user id, nick
 * name, two image URLs, group id), a member type code and three flags. Every field is a plain
 * property with a getter and setter and no checks. Strings start as null, memberType as 0 and the
 * flags as false until set. Serializable lets a single row or a list of rows travel in an Intent
 * or Bundle.
 */
package com.tencent.qcloud.tim.uikit.bean;

import java.io.Serializable;

/**
 * 可勾选的群成员（设置管理员、转让群主等）
 */
public class SetGroupPersonBean implements Serializable {

    private String userId;
    private String nickName;
    private String faceUrl;
    private String iconUrl;
    private String groupId;
    private int memberType;
    /**
     * Independent of editFlag and owner: no setter here changes any other field.
     */
    private boolean checked;
    private boolean editFlag;
    private boolean owner;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEditFlag() {
        return editFlag;
    }

    public void setEditFlag(boolean editFlag) {
        this.editFlag = editFlag;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }
}
