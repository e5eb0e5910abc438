/*
 * Holds one searchable contact or group row: three search keys fixed at construction, plus profile
 * data and state flags set afterwards through setters. Nothing in the class links the keys to the
 * nickname or remark, so the caller must build sourceKey, letters and fuzzyKey to match the data
 * it sets.
 */
package com.tencent.qcloud.tim.uikit.modules.group.bean;

import java.util.List;

/**
 * 可模糊搜索的联系人条目：sourceKey 是显示名，letters 是索引字母，fuzzyKey 是拼音
 */
public class ItemGroupEntity {

    /**
     * These fields stay null or false until a setter runs, because the constructor does not fill
     * them.
     */
    private String id;
    private String nickname;
    private String remark;
    private String avatarurl;
    private boolean friend;
    private boolean group;
    private boolean enable;
    private boolean top;
    private boolean selected;
    private boolean blackList;
    private boolean checked;

    /**
     * The search keys are final and have no setters, so a row whose name changes needs a new
     * entity before it can be searched under the new name.
     */
    private final String sourceKey;
    private final String letters;
    private final List<String> fuzzyKey;

    public ItemGroupEntity(String sourceKey, String letters, List<String> fuzzyKey) {
        this.sourceKey = sourceKey;
        this.letters = letters;
        // The list is stored by reference, so later changes the caller makes to it show through
        // getFuzzyKey.
        this.fuzzyKey = fuzzyKey;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public String getLetters() {
        return letters;
    }

    public List<String> getFuzzyKey() {
        return fuzzyKey;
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

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isBlackList() {
        return blackList;
    }

    public void setBlackList(boolean blackList) {
        this.blackList = blackList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
