/*
 * Holder for a user's numeric id, nickname, head_portrait and mobile number, each with a plain
 * getter and setter. The field and its accessors both keep the snake_case name head_portrait. id
 * is an int, so it reads as 0 when it was never set.
 */
package com.tencent.qcloud.tim.uikit.bean;

/**
 * 上传文件接口返回的用户数据
 */
public class SeachUserInfoByIDBean {

    private int id;
    private String nickname;
    private String head_portrait;
    private String mobile;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
