/*
 * Read-only record of a departed member with nickname, head_portrait and create_time strings,
 * filled only by reflection since no setters exist.
 */
package com.obtarel.common_library.bean;

/**
 * One member who left a group.
 */
public class ExitGroupPersonBean {
    private String nickname;
    private String head_portrait;
    private String create_time;

    public String getNickname() {
        return nickname;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getCreate_time() {
        return create_time;
    }
}
