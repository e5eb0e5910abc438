package com.obtarel.common_library.bean;

/**
 * A user near the current position; distance is in metres.
 */
public class LocationPersonListBean {
    private int user_id;
    private String nickname;
    private String head_portrait;
    private double distance;

    public int getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public double getDistance() {
        return distance;
    }
}
