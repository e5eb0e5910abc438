package com.obtarel.qhimserver.bean;

import com.obtarel.qhimserver.view.fuzzysearch.IFuzzySearchItem;

import java.util.List;

/**
 * 联系人搜索的一条：sourceValue 是显示的名字，value 是索引字母（或 id），fuzzyKey 是拼音关键字；
 * 其余字段从 ContactItemBean 复制。checked 表示这一行处于选择状态。
 */
public class ItemEntity implements IFuzzySearchItem {

    private String sourceValue;
    private String value;
    private List<String> fuzzyKey;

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

    public ItemEntity(String sourceValue, String value, List<String> fuzzyKey) {
        this.sourceValue = sourceValue;
        this.value = value;
        this.fuzzyKey = fuzzyKey;
    }

    @Override
    public String getSourceKey() {
        return sourceValue;
    }

    @Override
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
