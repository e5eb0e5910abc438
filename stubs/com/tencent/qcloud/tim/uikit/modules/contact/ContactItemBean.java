/*
 * Keeps a contact row's fields with plain getters and setters. The kit's bean extends
 * BaseIndexPinyinBean and derives its index text from remark, nickname or id for letter-sorted
 * lists. This one has no index target and no conversion from SDK friend or group member objects.
 */
package com.tencent.qcloud.tim.uikit.modules.contact;

import java.io.Serializable;

/**
 * Stand-in for the chat kit's ContactItemBean: one contact row (friend, group or blacklisted user).
 * checked, groupFriend, itemSelect and the profile fields (location ... notTip) are the app's.
 */
public class ContactItemBean implements Serializable {

    private String id;
    private String remark;
    private String nickname;
    private String avatarurl;
    private boolean isFriend;
    private boolean isGroup;
    private boolean isTop;
    private boolean isSelected;
    private boolean isEnable = true;
    private boolean isBlackList;
    private boolean isChecked;
    private boolean isGroupFriend;
    private boolean isItemSelect;
    private String location;
    private long birthday;
    private int level;
    private int language;
    private String tipTime;
    private String visible;
    private String notTip;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarurl() {
        return avatarurl;
    }

    public void setAvatarurl(String avatarurl) {
        this.avatarurl = avatarurl;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean isFriend) {
        this.isFriend = isFriend;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean isTop) {
        this.isTop = isTop;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public boolean isBlackList() {
        return isBlackList;
    }

    public void setBlackList(boolean isBlackList) {
        this.isBlackList = isBlackList;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isGroupFriend() {
        return isGroupFriend;
    }

    public void setGroupFriend(boolean isGroupFriend) {
        this.isGroupFriend = isGroupFriend;
    }

    public boolean isItemSelect() {
        return isItemSelect;
    }

    public void setItemSelect(boolean isItemSelect) {
        this.isItemSelect = isItemSelect;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public String getTipTime() {
        return tipTime;
    }

    public void setTipTime(String tipTime) {
        this.tipTime = tipTime;
    }

    public String getVisible() {
        return visible;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public String getNotTip() {
        return notTip;
    }

    public void setNotTip(String notTip) {
        this.notTip = notTip;
    }
}
