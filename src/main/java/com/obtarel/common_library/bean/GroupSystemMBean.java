/*
 * Carries one group's settings as an id and ten int flags. Being Serializable, an instance can be
 * put into an Intent or Bundle and rebuilt on the other side. Every flag has a getter and a
 * setter, while group_id has only a getter.
 */
package com.obtarel.common_library.bean;

import java.io.Serializable;

/**
 * Settings of a group (/api/group/getGroupSystem); each is_* flag is 0 or 1.
 */
public class GroupSystemMBean implements Serializable {
    /**
     * With no setter, this is filled only by reflection during deserialisation and cannot be
     * changed through this class.
     */
    private String group_id;
    /**
     * Like every is_* field, a primitive int: when the source data omits it the value is 0, the
     * same as an explicit 0.
     */
    private int is_base_info;
    private int is_top;
    private int is_invite;
    private int is_add_friend;
    private int is_user_info;
    private int is_get_reds;
    private int is_intercept_broadcast;
    private int is_qr_code;
    private int is_add_friend_agree;
    /**
     * A setter changes only this object; passing the new value anywhere else is up to the caller.
     */
    private int is_chat_top;

    public String getGroup_id() {
        return group_id;
    }

    public int getIs_base_info() {
        return is_base_info;
    }

    public void setIs_base_info(int is_base_info) {
        this.is_base_info = is_base_info;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public int getIs_invite() {
        return is_invite;
    }

    public void setIs_invite(int is_invite) {
        this.is_invite = is_invite;
    }

    public int getIs_add_friend() {
        return is_add_friend;
    }

    public void setIs_add_friend(int is_add_friend) {
        this.is_add_friend = is_add_friend;
    }

    public int getIs_user_info() {
        return is_user_info;
    }

    public void setIs_user_info(int is_user_info) {
        this.is_user_info = is_user_info;
    }

    public int getIs_get_reds() {
        return is_get_reds;
    }

    public void setIs_get_reds(int is_get_reds) {
        this.is_get_reds = is_get_reds;
    }

    public int getIs_intercept_broadcast() {
        return is_intercept_broadcast;
    }

    public void setIs_intercept_broadcast(int is_intercept_broadcast) {
        this.is_intercept_broadcast = is_intercept_broadcast;
    }

    public int getIs_qr_code() {
        return is_qr_code;
    }

    public void setIs_qr_code(int is_qr_code) {
        this.is_qr_code = is_qr_code;
    }

    public int getIs_add_friend_agree() {
        return is_add_friend_agree;
    }

    public void setIs_add_friend_agree(int is_add_friend_agree) {
        this.is_add_friend_agree = is_add_friend_agree;
    }

    public int getIs_chat_top() {
        return is_chat_top;
    }

    public void setIs_chat_top(int is_chat_top) {
        this.is_chat_top = is_chat_top;
    }
}
