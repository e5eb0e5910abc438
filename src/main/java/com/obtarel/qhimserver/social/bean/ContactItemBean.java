/*
 * Mutable data holder for one contact-list row, used for friends, groups and fixed entry rows
 * alike. It holds display fields, relation flags, selection-state flags and profile fields. Only
 * isEnable starts true; every other boolean starts false and the long fields start at 0. Neither
 * constructor sets anything except the optional id.
 */
package com.obtarel.qhimserver.social.bean;

/**
 * 通讯录的一行：好友、群或入口行（新的朋友、群聊、黑名单，id 是对应的字符串资源）。
 * location、birthday（最后在线时间）、level、language 以及 visible、tipTime、notTip 来自 IM 资料。
 */
public class ContactItemBean {

    private String id;
    private String nickname;
    private String remark;
    private String avatarurl;
    /**
     * The boolean setters drop the is prefix (setGroup, setFriend, setBlackList and so on), so
     * bean-style tools see properties named group, friend and blackList rather than the field
     * names.
     */
    private boolean isGroup;
    private boolean isFriend;
    private boolean isBlackList;
    // 行处于可选择状态（显示选择框）
    private boolean isChecked;
    /**
     * Defaults to true, so a row built by either constructor is enabled unless setEnable(false) is
     * called.
     */
    private boolean isEnable = true;
    // 已被选中
    private boolean isSelected;
    private boolean isTop;
    // 已是群成员
    private boolean isGroupFriend;
    /**
     * itemSelect is separate from isChecked and isSelected; changing one never changes the others,
     * so callers must keep them consistent.
     */
    private boolean itemSelect;
    // "纬度,经度"
    private String location;
    /**
     * birthday, level and language are primitive longs, so an unset value reads 0, not null.
     */
    private long birthday;
    private long level;
    private long language;
    /**
     * visible, tipTime and notTip are kept as raw strings and are not parsed here.
     */
    private String visible;
    private String tipTime;
    private String notTip;

    public ContactItemBean() {
    }

    public ContactItemBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAvatarurl() {
        return avatarurl;
    }

    public void setAvatarurl(String avatarurl) {
        this.avatarurl = avatarurl;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public boolean isBlackList() {
        return isBlackList;
    }

    public void setBlackList(boolean blackList) {
        isBlackList = blackList;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public boolean isGroupFriend() {
        return isGroupFriend;
    }

    public void setGroupFriend(boolean groupFriend) {
        isGroupFriend = groupFriend;
    }

    public boolean isItemSelect() {
        return itemSelect;
    }

    public void setItemSelect(boolean itemSelect) {
        this.itemSelect = itemSelect;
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

    public long getLevel() {
        return level;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    public long getLanguage() {
        return language;
    }

    public void setLanguage(long language) {
        this.language = language;
    }

    public String getVisible() {
        return visible;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public void setTipTime(String tipTime) {
        this.tipTime = tipTime;
    }

    public void setNotTip(String notTip) {
        this.notTip = notTip;
    }
}
