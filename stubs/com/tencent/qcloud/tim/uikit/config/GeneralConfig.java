package com.tencent.qcloud.tim.uikit.config;

/**
 * Stand-in for the chat kit's GeneralConfig: the logged-in user's nickname and face URL, put
 * into the offline-push data of the messages sent.
 */
public class GeneralConfig {

    private String userNickname;
    private String userFaceUrl;

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserFaceUrl() {
        return userFaceUrl;
    }

    public void setUserFaceUrl(String userFaceUrl) {
        this.userFaceUrl = userFaceUrl;
    }
}
