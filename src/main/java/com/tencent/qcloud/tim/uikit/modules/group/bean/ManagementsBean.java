/*
 * Holds one administrator row (an int type, an icon URL and a user name) with plain getters and
 * setters.
 */
package com.tencent.qcloud.tim.uikit.modules.group.bean;

/**
 * 群管理员列表的一项（type：身份）
 */
public class ManagementsBean {

    /**
     * Defaults to 0 until set, and no value is checked here.
     */
    private int type;
    private String iconUrl;
    private String userName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
