package com.obtarel.common_library.bean;

/**
 * Where a friend was added from (phone, ID search, QR code, ...), kept per user id in AppConfig
 * and written to the friend's IM profile.
 */
public class AddFriendSourceBean {
    private String userId;
    private String data;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
