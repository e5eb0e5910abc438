package com.obtarel.common_library.bean;

/**
 * A red packet of a group that the user has not taken yet.
 */
public class NoGetRedsListBean {
    private String reds_id;
    private String nickname;
    private String head_portrait;
    private String title;

    public String getReds_id() {
        return reds_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getTitle() {
        return title;
    }
}
