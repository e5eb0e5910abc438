/*
 * Read-only search result: an int id plus nickname, head_portrait and mobile strings, filled only
 * by reflection since there are no setters; id reads 0 when absent.
 */
package com.obtarel.common_library.bean;

/**
 * A user found by id or phone number.
 */
public class SeachUserInfoByIDBean {
    private int id;
    private String nickname;
    private String head_portrait;
    private String mobile;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getMobile() {
        return mobile;
    }
}
