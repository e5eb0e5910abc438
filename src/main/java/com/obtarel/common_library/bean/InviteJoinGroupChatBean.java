/*
 * Read-only invitation record: an int invite_id plus nickname, inviter_name, iconUrl,
 * head_portrait and create_time strings, filled only by reflection since there are no setters;
 * invite_id reads 0 when absent.
 */
package com.obtarel.common_library.bean;

/**
 * One request to join a group by invitation.
 */
public class InviteJoinGroupChatBean {
    private int invite_id;
    private String nickname;
    private String inviter_name;
    private String iconUrl;
    private String head_portrait;
    private String create_time;

    public int getInvite_id() {
        return invite_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getInviter_name() {
        return inviter_name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getCreate_time() {
        return create_time;
    }
}
