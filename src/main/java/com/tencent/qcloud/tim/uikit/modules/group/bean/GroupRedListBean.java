/*
 * Holds one user's red packet ban entry with plain getters and setters, whose names keep the
 * underscores, for example getBan_get. Nothing here checks the values, so any int that is set is
 * kept as it is.
 */
package com.tencent.qcloud.tim.uikit.modules.group.bean;

/**
 * 群内禁止领 / 发红包名单的一项（ban_get、ban_send：1 为禁止）
 */
public class GroupRedListBean {

    private String user_id;
    private String user_name;
    /**
     * Both ban fields default to 0, which means not banned under the 1-means-banned rule, until
     * they are set.
     */
    private int ban_get;
    private int ban_send;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getBan_get() {
        return ban_get;
    }

    public void setBan_get(int ban_get) {
        this.ban_get = ban_get;
    }

    public int getBan_send() {
        return ban_send;
    }

    public void setBan_send(int ban_send) {
        this.ban_send = ban_send;
    }
}
