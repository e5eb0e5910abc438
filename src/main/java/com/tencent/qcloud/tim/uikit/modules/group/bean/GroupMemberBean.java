/*
 * Holds one member choice (user id, display name and a select flag) and implements Serializable,
 * so it can be put into an Intent or Bundle.
 */
package com.tencent.qcloud.tim.uikit.modules.group.bean;

import java.io.Serializable;

/**
 * 成员选择列表的一项
 */
public class GroupMemberBean implements Serializable {

    private String userId;
    private String name;
    /**
     * Defaults to false until setSelect is called.
     */
    private boolean select;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
